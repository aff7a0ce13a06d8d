/*
 * Dialog button handler that sends the EventTreatmentModel the save button kept on the activity,
 * and does nothing if none exists yet.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventTreatmentModel;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;

public final class TreatmentConfirmListener implements DialogInterface.OnClickListener {
    public final TreatmentAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TreatmentAnimalActivity activity = this.activity;
        EventTreatmentModel model = activity.treatmentModel;
        // The kept model is sent as is; the drug views are not checked again.
        if (model != null) {
            activity.getViewModel().send(model);
        }
    }

    public TreatmentConfirmListener(TreatmentAnimalActivity activity) {
        this.activity = activity;
    }
}
