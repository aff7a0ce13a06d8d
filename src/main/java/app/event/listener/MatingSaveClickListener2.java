/*
 * Dialog button handler that launches a save of the mating activity's current natural-mating model
 * in the view model's coroutine scope. A MatingSave coroutine receives the view model, a date
 * string formatted from the click time and the model, and a MatingSaveCoroutine receives only the
 * view model.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventNaturalMatingModel;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.MatingViewModel;

import java.util.Objects;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.MatingSave;
import app.event.coroutine.MatingSaveCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class MatingSaveClickListener2 implements DialogInterface.OnClickListener {
    public final MatingAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventNaturalMatingModel eventNaturalMatingModel = this.activity.eventModel;
        // A null model skips the launch entirely.
        if (eventNaturalMatingModel != null) {
            MatingViewModel viewModel = this.activity.getViewModel();
            String formatDate = CoroutineUtils.formatDate(System.currentTimeMillis());
            // If the activity returns no view model, this throws NullPointerException before
            // anything is launched.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(formatDate, "date");
            Intrinsics.checkNotNullParameter(eventNaturalMatingModel, "model");
            CoroutineUtils.launchSafely$default(viewModel.coroutineScope, null, new MatingSave(viewModel, formatDate, eventNaturalMatingModel, null), new MatingSaveCoroutine(viewModel, null), 1);
        }
    }

    public MatingSaveClickListener2(MatingAnimalActivity matingAnimalActivity) {
        this.activity = matingAnimalActivity;
    }
}
