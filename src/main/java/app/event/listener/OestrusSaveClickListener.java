/*
 * Save button handler that builds an EventOestrusModel for the activity's animal, keeps it in
 * eventModel and sends it through the view model.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.data.repository.data.EventOestrusModel;
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;

public final class OestrusSaveClickListener implements View.OnClickListener {
    public final OestrusAnimalActivity activity;

    @Override
    public final void onClick(View v) {
        OestrusAnimalActivity activity = this.activity;
        // A new model is built on every click and replaces the stored one.
        EventOestrusModel model = activity.eventModel = new EventOestrusModel(activity.animalId);
        activity.getViewModel().send(model);
    }

    public OestrusSaveClickListener(OestrusAnimalActivity activity) {
        this.activity = activity;
    }
}
