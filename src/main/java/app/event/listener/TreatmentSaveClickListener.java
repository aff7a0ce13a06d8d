/*
 * Save button handler that checks the main drug view and each additional one. It then gathers
 * their drug-and-dose pairs into a list, builds an EventTreatmentModel for the animal, keeps it on
 * the activity and sends it through the view model.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.data.repository.data.EventTreatmentModel;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class TreatmentSaveClickListener implements View.OnClickListener {
    public final TreatmentAnimalActivity activity;

    @Override
    public final void onClick(View v) {
        TreatmentAnimalActivity activity = this.activity;
        DrugView drugView = activity.drugView;
        // Checking stops at the first incomplete view, main view first and then the extras in
        // order; only that view shows its error.
        if (drugView.isComplete()) {
            for (DrugView view : activity.additionalDrugViews) {
                if (!view.isComplete()) {
                    view.showValidationError();
                    return;
                }
            }

            // The main drug always comes first, followed by the extras in view order, so two
            // extras give a list of three pairs.
            Pair[] drugs = new Pair[1];
            drugs[0] = activity.drugView.getDrugAndDose();
            List listDrug = CollectionsKt.mutableListOf(drugs);
            for (DrugView view : activity.additionalDrugViews) {
                listDrug.add(view.getDrugAndDose());
            }

            EventTreatmentModel model = activity.treatmentModel = new EventTreatmentModel(activity.animalId, listDrug);
            activity.getViewModel().send(model);
            return;
        }
        activity.drugView.showValidationError();
    }

    public TreatmentSaveClickListener(TreatmentAnimalActivity activity) {
        this.activity = activity;
    }
}
