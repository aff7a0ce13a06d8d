/*
 * Runs when the disposal confirmation dialog is answered. If the save click has stored a disposal
 * model, it formats the current time and passes the view model, that date and the model to
 * CoroutineUtils.launchWithHandler; with no model it does nothing.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventDisposalModel;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.DisposalViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.DisposalSaveContinuation;
import app.event.coroutine.DisposalSaveCoroutine;

final public class DisposalConfirmDialogListener implements DialogInterface.OnClickListener {

    final private DisposalAnimalActivity activity;

    public DisposalConfirmDialogListener(DisposalAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        DisposalAnimalActivity activity = this.activity;
        EventDisposalModel model = activity.eventModel;
        // The pressed button index is not checked, so any button wired to this listener triggers
        // the save.
        if (model != null) {
            DisposalViewModel viewModel = activity.getViewModel();
            long nowMillis = System.currentTimeMillis();
            // The date reflects when the user confirmed, not when the model was built.
            String nowDate = CoroutineUtils.formatDate(nowMillis);

            // starts the save on the view model's scope
            CoroutineUtils.launchWithHandler(viewModel.coroutineScope, null, new DisposalSaveCoroutine(viewModel, nowDate, model), new DisposalSaveContinuation(viewModel, null), 1);
        }
    }
}
