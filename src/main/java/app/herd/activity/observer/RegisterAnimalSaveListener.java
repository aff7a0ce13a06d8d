/*
 * Positive button of the register animal failure dialog. Instead of resending, it launches
 * SaveAnimalCoroutine on the view model's coroutine scope. The coroutine is given the view model,
 * the current time as a formatted date, and the last submitted registerAnimalModel. Without a
 * submitted model, nothing happens.
 */
package app.herd.activity.observer;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.RegisterAnimalModel;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel;

import app.event.coroutine.CoroutineUtils;
import app.herd.viewmodel.coroutine.RegisterAnimalSaveCoroutine;
import app.herd.viewmodel.coroutine.SaveAnimalCoroutine;

import java.util.Objects;

public final class RegisterAnimalSaveListener implements DialogInterface.OnClickListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        RegisterAnimalModel model = this.activity.registerAnimalModel;
        if (model != null) {
            RegisterAnimalViewModel viewModel = this.activity.getViewModel();
            // The date reflects the moment of this click, not the time of the original submit.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            // The work runs on viewModel.coroutineScope, so it does not depend on this dialog,
            // which AlertDialog dismisses after a button click.
            CoroutineUtils.launch(viewModel.coroutineScope, null, new SaveAnimalCoroutine(viewModel, date, model), new RegisterAnimalSaveCoroutine(viewModel, null), 1);
        }
    }

    public RegisterAnimalSaveListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
