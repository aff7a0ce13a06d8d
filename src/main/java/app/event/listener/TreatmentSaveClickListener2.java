/*
 * Dialog button handler that saves the treatment activity's current model; TreatmentStateObserver
 * also uses it as the positive button of the failure dialog. It formats the click time as a date
 * string and launches, in the view model's coroutine scope, a TreatmentSaveCoroutine with the view
 * model, the date and the model, plus a TreatmentSaveCoroutine2 that holds only the view model.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventTreatmentModel;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.TreatmentViewModel;

import java.util.Objects;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.TreatmentSaveCoroutine;
import app.event.coroutine.TreatmentSaveCoroutine2;
import kotlin.jvm.internal.Intrinsics;

public final class TreatmentSaveClickListener2 implements DialogInterface.OnClickListener {
    public final TreatmentAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventTreatmentModel eventTreatmentModel = this.activity.treatmentModel;
        // After a successful save, TreatmentStateObserver sets treatmentModel to null, so a later
        // click here does nothing.
        if (eventTreatmentModel != null) {
            TreatmentViewModel viewModel = this.activity.getViewModel();
            String formatDate = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(formatDate, "date");
            Intrinsics.checkNotNullParameter(eventTreatmentModel, "model");
            CoroutineUtils.launchSafely$default(viewModel.coroutineScope, null, new TreatmentSaveCoroutine(viewModel, formatDate, eventTreatmentModel, null), new TreatmentSaveCoroutine2(viewModel, null), 1);
        }
    }

    public TreatmentSaveClickListener2(TreatmentAnimalActivity treatmentAnimalActivity) {
        this.activity = treatmentAnimalActivity;
    }
}
