/*
 * Dialog button handler that passes the mating activity's current natural-mating event model to
 * the activity's view model through send; the dialog and the pressed button index play no part.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventNaturalMatingModel;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;

public final class MatingDeleteClickListener implements DialogInterface.OnClickListener {

    public final MatingAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventNaturalMatingModel eventNaturalMatingModel = this.activity.eventModel;
        // If the activity holds no model, the click does nothing.
        if (eventNaturalMatingModel != null) {
            this.activity.getViewModel().send(eventNaturalMatingModel);
        }
    }

    public MatingDeleteClickListener(MatingAnimalActivity matingAnimalActivity) {
        this.activity = matingAnimalActivity;
    }
}
