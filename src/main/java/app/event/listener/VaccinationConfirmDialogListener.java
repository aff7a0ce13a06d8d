/*
 * Runs when the vaccination confirmation dialog is answered. If a vaccination model is stored on
 * the activity, it formats the current time and passes the view model, that date and the model to
 * CoroutineUtils.launchWithHandler; with no model it does nothing.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventVaccinationModel;
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;
import com.elteren.aim.presentation.event.viewmodel.VaccinationProgramViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.VaccinationProgramSaveCoroutine;
import app.event.coroutine.VaccinationSaveContinuation;

final public class VaccinationConfirmDialogListener implements DialogInterface.OnClickListener {

    final private VaccinationProgramActivity activity;

    public VaccinationConfirmDialogListener(VaccinationProgramActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        VaccinationProgramActivity activity = this.activity;
        EventVaccinationModel model = activity.vaccinationModel;
        // The pressed button index is ignored, so any button wired to this listener triggers the
        // save.
        if (model != null) {
            VaccinationProgramViewModel viewModel = activity.getViewModel();
            long nowMillis = System.currentTimeMillis();
            // The date is the confirmation time; the model comes from an earlier step and is not
            // rebuilt here.
            String nowDate = CoroutineUtils.formatDate(nowMillis);

            // starts the save on the view model's scope
            CoroutineUtils.launchWithHandler(viewModel.coroutineScope, null, new VaccinationSaveContinuation(viewModel, nowDate, model), new VaccinationProgramSaveCoroutine(viewModel, null), 1);
        }
    }
}
