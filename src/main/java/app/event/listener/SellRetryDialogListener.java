/*
 * Resends the sell event kept on the activity from the last save click when the dialog button is
 * pressed, without rereading the form. If no model is held, the click does nothing.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventSellModel;
import com.elteren.aim.presentation.event.activity.SellAnimalActivity;

final public class SellRetryDialogListener implements DialogInterface.OnClickListener {

    final private SellAnimalActivity activity;

    public SellRetryDialogListener(SellAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        SellAnimalActivity activity = this.activity;
        EventSellModel sellModel = activity.sellModel;
        if (sellModel != null) {
            activity.getViewModel().send(sellModel);
        }
    }
}
