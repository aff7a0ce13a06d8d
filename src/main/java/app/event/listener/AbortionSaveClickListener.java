/*
 * Save button handler that builds an EventAbortionModel from the activity's animal id and chosen
 * trimester, keeps it on the activity and sends it through the view model.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.data.repository.data.EventAbortionModel;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;

public final class AbortionSaveClickListener implements View.OnClickListener {
    public final AbortionAnimalActivity activity;

    @Override
    public final void onClick(View v) {
        AbortionAnimalActivity activity = this.activity;
        // Keeping the model lets AbortionConfirmListener use it later.
        EventAbortionModel model = activity.abortionModel = new EventAbortionModel(activity.animalId, activity.trimester);
        activity.getViewModel().send(model);
    }

    public AbortionSaveClickListener(AbortionAnimalActivity activity) {
        this.activity = activity;
    }
}
