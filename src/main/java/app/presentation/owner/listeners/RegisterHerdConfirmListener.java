/*
 * Positive-button handler that saves the herd held by RegisterHerdActivity through its view model,
 * stamped with the current time as formatted by CoroutineUtils.formatDate. If the activity has no
 * herd yet, the click does nothing.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;
import com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel;

import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class RegisterHerdConfirmListener implements DialogInterface.OnClickListener {

    public final RegisterHerdActivity activity;

    public RegisterHerdConfirmListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegisterHerdActivity this_ = this.activity;
        int noFlags = RegisterHerdActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Read once, so the null check and the save both use the same herd.
        HerdModel herdModel = this_.herdModel;
        if (herdModel != null) {
            RegisterHerdViewModel viewModel = this_.getViewModel();
            // The time is taken at the click, so the saved date is when the user confirmed.
            String date = CoroutineUtils.formatDate(System.currentTimeMillis());
            // Throws NullPointerException if the activity returns no view model.
            Objects.requireNonNull(viewModel);
            viewModel.save(date, herdModel);
        }
    }
}
