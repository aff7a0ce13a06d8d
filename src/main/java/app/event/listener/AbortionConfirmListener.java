/*
 * Dialog button handler that saves the abortion model the activity built earlier. It formats the
 * current time as a date and launches SaveAbortionCoroutine with that date and model in the view
 * model's coroutine scope, passing an AbortionSaveCoroutine as the second block to launchCatching.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventAbortionModel;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.AbortionViewModel;

import app.event.coroutine.AbortionSaveCoroutine;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SaveAbortionCoroutine;

public final class AbortionConfirmListener implements DialogInterface.OnClickListener {
    public final AbortionAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AbortionAnimalActivity activity = this.activity;
        EventAbortionModel model = activity.abortionModel;
        // abortionModel is set by the save button; if it is still null, nothing is launched.
        if (model != null) {
            AbortionViewModel viewModel = activity.getViewModel();
            // The date is taken when the dialog is clicked, not when the model was built.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            CoroutineUtils.launchCatching(viewModel.coroutineScope, null, new SaveAbortionCoroutine(viewModel, date, model), new AbortionSaveCoroutine(viewModel, null), 1);
        }
    }

    public AbortionConfirmListener(AbortionAnimalActivity activity) {
        this.activity = activity;
    }
}
