/*
 * Positive button of the edit owner failure dialog. Instead of resending, it launches
 * SaveOwnerCoroutine on the view model's coroutine scope. The coroutine is given the view model,
 * the current time as a formatted date, and the last submitted herdModel. Without a submitted
 * model, nothing happens.
 */
package app.herd.activity.observer;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel;

import app.event.coroutine.CoroutineUtils;
import app.herd.viewmodel.coroutine.EditOwnerSaveCoroutine;
import app.herd.viewmodel.coroutine.SaveOwnerCoroutine;

import java.util.Objects;

public final class EditOwnerSaveListener implements DialogInterface.OnClickListener {
    public final EditOwnerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        HerdModel model = this.activity.herdModel;
        if (model != null) {
            EditOwnerViewModel viewModel = this.activity.getViewModel();
            // The timestamp is taken at the moment of this click, not when the form was first
            // submitted.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            // The work runs on viewModel.coroutineScope, so it does not depend on this dialog,
            // which AlertDialog dismisses after a button click.
            CoroutineUtils.launch(viewModel.coroutineScope, null, new SaveOwnerCoroutine(viewModel, date, model), new EditOwnerSaveCoroutine(viewModel, null), 1);
        }
    }

    public EditOwnerSaveListener(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
