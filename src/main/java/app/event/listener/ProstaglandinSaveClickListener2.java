/*
 * Dialog button handler that saves the prostaglandin activity's current model. It reads
 * prostaglandinModel, formats the current time into a date string and launches a SaveProstaglandin
 * coroutine with the view model, the date and the model in the view model's coroutine scope,
 * together with a ProstaglandinSaveCoroutine that holds just the view model.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventProstaglandinModel;
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.ProstaglandinViewModel;

import java.util.Objects;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.ProstaglandinSaveCoroutine;
import app.event.coroutine.SaveProstaglandin;
import kotlin.jvm.internal.Intrinsics;

public final class ProstaglandinSaveClickListener2 implements DialogInterface.OnClickListener {
    public final ProstaglandinAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventProstaglandinModel eventProstaglandinModel = this.activity.prostaglandinModel;
        // If the activity holds no prostaglandin model, the click has no effect.
        if (eventProstaglandinModel != null) {
            ProstaglandinViewModel viewModel = this.activity.getViewModel();
            String formatDate = CoroutineUtils.formatDate(System.currentTimeMillis());
            // These null checks run before the launch, so a missing view model fails here rather
            // than inside the coroutine.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(formatDate, "date");
            Intrinsics.checkNotNullParameter(eventProstaglandinModel, "model");
            CoroutineUtils.launchSafely$default(viewModel.coroutineScope, null, new SaveProstaglandin(viewModel, formatDate, eventProstaglandinModel, null), new ProstaglandinSaveCoroutine(viewModel, null), 1);
        }
    }

    public ProstaglandinSaveClickListener2(ProstaglandinAnimalActivity prostaglandinAnimalActivity) {
        this.activity = prostaglandinAnimalActivity;
    }
}
