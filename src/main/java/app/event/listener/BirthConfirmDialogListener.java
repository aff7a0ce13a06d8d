/*
 * Runs when the birth confirmation dialog is answered. If the activity holds a birth model, it
 * stamps the current time as a formatted date and passes the view model, that date and the model
 * to CoroutineUtils.launchWithHandler.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventBirthModel;
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.BirthViewModel;

import app.event.coroutine.BirthSaveCoroutine;
import app.event.coroutine.BirthSaveCoroutine2;
import app.event.coroutine.CoroutineUtils;

final public class BirthConfirmDialogListener implements DialogInterface.OnClickListener {

    final private BirthAnimalActivity activity;

    public BirthConfirmDialogListener(BirthAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(DialogInterface dialog, int which) {
        BirthAnimalActivity activity = this.activity;
        EventBirthModel model = activity.birthModel;
        // When no birth model is held, the dialog click does nothing at all.
        if (model != null) {
            BirthViewModel viewModel = activity.getViewModel();
            // The date is taken at confirmation time, not when the model was built.
            long nowMillis = System.currentTimeMillis();
            String nowDate = CoroutineUtils.formatDate(nowMillis);

            // starts the save on the view model's scope
            CoroutineUtils.launchWithHandler(viewModel.coroutineScope, null, new BirthSaveCoroutine(viewModel, nowDate, model), new BirthSaveCoroutine2(viewModel, null), 1);
        }
    }
}
