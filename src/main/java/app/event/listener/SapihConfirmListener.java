/*
 * Dialog button handler that sends the EventSapihModel the save button kept on the activity.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventSapihModel;
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;

public final class SapihConfirmListener implements DialogInterface.OnClickListener {
    public final SapihAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SapihAnimalActivity activity = this.activity;
        EventSapihModel model = activity.sapihModel;
        // If no model has been kept yet, the click does nothing.
        if (model != null) {
            activity.getViewModel().send(model);
        }
    }

    public SapihConfirmListener(SapihAnimalActivity activity) {
        this.activity = activity;
    }
}
