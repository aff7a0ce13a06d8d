/*
 * Resends the pregnancy event kept on the activity when its dialog button is pressed, using the
 * model from the last save click instead of rereading the form.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventPregnancyModel;
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity;

final public class PregnantRetryDialogListener implements DialogInterface.OnClickListener {

    final private PregnantAnimalActivity activity;

    public PregnantRetryDialogListener(PregnantAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        PregnantAnimalActivity activity = this.activity;
        EventPregnancyModel eventModel = activity.eventModel;
        // After a successful save the state observer clears this model, so a later click sends
        // nothing.
        if (eventModel != null) {
            activity.getViewModel().send(eventModel);
        }
    }
}
