/*
 * Dialog button handler that starts a save of the disease-treatment activity's current event
 * model, stamped with a date string built from the click time. The work runs in the view model's
 * coroutine scope through CoroutineUtils: one coroutine object carries the view model, the date
 * and the model, and a second carries only the view model.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventDiseaseModel;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.viewmodel.DiseaseTreatmentViewModel;

import java.util.Objects;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine.SaveDiseaseTreatment;
import app.event.coroutine.DiseaseTreatmentSaveCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class DiseaseSaveClickListener implements DialogInterface.OnClickListener {
    public final DiseaseTreatmentAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventDiseaseModel eventDiseaseModel = this.activity.eventModel;
        // Nothing is launched when the activity holds no model.
        if (eventDiseaseModel != null) {
            DiseaseTreatmentViewModel viewModel = this.activity.getViewModel();
            // The date comes from the moment of the click, not from when the model was filled in.
            String formatDate = CoroutineUtils.formatDate(System.currentTimeMillis());
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(formatDate, "date");
            Intrinsics.checkNotNullParameter(eventDiseaseModel, "model");
            CoroutineUtils.launchSafely$default(viewModel.coroutineScope, null, new SaveDiseaseTreatment(viewModel, formatDate, eventDiseaseModel, null), new DiseaseTreatmentSaveCoroutine(viewModel, null), 1);
        }
    }

    public DiseaseSaveClickListener(DiseaseTreatmentAnimalActivity diseaseTreatmentAnimalActivity) {
        this.activity = diseaseTreatmentAnimalActivity;
    }
}
