/*
 * Handles the positive button of the save-failure dialog by starting another save of the animal
 * model that the save click built, stamped with the current time. It reads the model from the
 * activity and does nothing when none is stored yet, so the button only acts after a save attempt
 * has set it.
 */
package app.ui.animal.gallery;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.UpdateAnimalModel;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel;

import app.animal.update.SaveAnimalCoroutine;
import app.animal.update.SaveAnimalCoroutine2;
import app.event.coroutine.CoroutineUtils;

import java.util.Objects;

public final class ConfirmSaveDialogListener implements DialogInterface.OnClickListener {
    public final UpdateAnimalActivity activity;

    public ConfirmSaveDialogListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        UpdateAnimalModel updateAnimalModel = this.activity.animalModel;
        if (updateAnimalModel != null) {
            UpdateAnimalViewModel viewModel = this.activity.getViewModel();
            // The current time in milliseconds is formatted to a date string and passed with the
            // model to the coroutine.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            // These checks throw before any coroutine starts if the view model, date or model is
            // missing.
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateAnimalModel, "model");
            // Runs in the view model's scope; failures go to SaveAnimalErrorCoroutine rather than
            // the state observer directly, and it posts them to the state.
            CoroutineUtils.launchCatching(viewModel.coroutineScope, null, new SaveAnimalCoroutine(viewModel, date, updateAnimalModel), new SaveAnimalCoroutine2(viewModel, null), 1);
        }
    }
}
