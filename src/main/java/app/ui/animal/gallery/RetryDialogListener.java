/*
 * Handles the try-again button of the save-failure dialog by calling the view model's plain save
 * with the model from the last attempt. Without a stored model the click does nothing.
 */
package app.ui.animal.gallery;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.UpdateAnimalModel;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final UpdateAnimalActivity activity;

    public RetryDialogListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        UpdateAnimalModel updateAnimalModel = this.activity.animalModel;
        if (updateAnimalModel != null) {
            // Unlike the confirm button, this path adds no date.
            this.activity.getViewModel().save(updateAnimalModel);
        }
    }
}
