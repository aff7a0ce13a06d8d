/*
 * Dialog button handler that takes the disease-treatment activity's current event model and hands
 * it to that activity's view model through send; the dialog and the index of the pressed button
 * are ignored.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventDiseaseModel;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;

public final class DiseaseDeleteClickListener implements DialogInterface.OnClickListener {
    public final DiseaseTreatmentAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EventDiseaseModel eventDiseaseModel = this.activity.eventModel;
        // With no model held by the activity, the click does nothing and the view model is never
        // called.
        if (eventDiseaseModel != null) {
            this.activity.getViewModel().send(eventDiseaseModel);
        }
    }

    public DiseaseDeleteClickListener(DiseaseTreatmentAnimalActivity diseaseTreatmentAnimalActivity) {
        this.activity = diseaseTreatmentAnimalActivity;
    }
}
