/*
 * Validates the disease-treatment form and, when every row is filled in, sends one
 * EventDiseaseModel through the activity's view model. Checks run in a fixed order: main sign,
 * added signs, main disease, added diseases, main drug, then added drugs. The first incomplete row
 * gets its error shown and the click ends, so at most one error appears per click. The rows come
 * from the activity's signView, diseaseView and drugView and from its signViews, diseaseViews and
 * drugViews lists, which DiseaseTreatmentObserver empties after a successful save.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.data.repository.data.EventDiseaseModel;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DiseaseView;
import com.elteren.aim.presentation.ui.custom.DrugView;
import com.elteren.aim.presentation.ui.custom.SignView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseTreatmentSaveClickListener implements View.OnClickListener {

    public final DiseaseTreatmentAnimalActivity activity;

    public DiseaseTreatmentSaveClickListener(DiseaseTreatmentAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DiseaseTreatmentAnimalActivity this$0 = this.activity;
        final int ANIMAL_TYPE_ID = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SignView signView = this$0.signView;
        if (signView != null) {
            // The success path runs inward through the nesting, and each failing check is handled
            // after its block closes; for example, a null main signModel lands on the
            // showFieldError call further down.
            if ((signView.signModel != null)) {
                // Added sign rows are checked only once the main row has a model; the loop stops
                // at the first row without one, so later rows keep their current error state.
                for (SignView signView1 : this$0.signViews) {
                    if (signView1.signModel == null) {
                        signView1.showFieldError();
                        return;
                    }
                }
                DiseaseView diseaseView = this$0.diseaseView;
                if (diseaseView != null) {
                    if ((diseaseView.diseaseModel != null)) {
                        for (DiseaseView view1 : this$0.diseaseViews) {
                            if (view1.diseaseModel == null) {
                                view1.showFieldError();
                                return;
                            }
                        }
                        DrugView drugView1 = this$0.drugView;
                        if (drugView1 != null) {
                            // Drug rows have no single model field to test, so DrugView.isComplete
                            // decides, and showValidationError reports the failure on that row.
                            boolean isComplete = drugView1.isComplete();
                            if (!isComplete) {
                                DrugView drugView = this$0.drugView;
                                if (drugView != null) {
                                    drugView.showValidationError();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("drugView");
                                throw null;
                            }
                            for (DrugView view2 : this$0.drugViews) {
                                if (!view2.isComplete()) {
                                    view2.showValidationError();
                                    return;
                                }
                            }
                            // every field is valid: collect the main and the added entries
                            List picks = new ArrayList();
                            List diseases = new ArrayList();
                            List drugAndDoses = new ArrayList();
                            SignView signView2 = this$0.signView;
                            if (signView2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("signView");
                                throw null;
                            }
                            // Every path above returned on a null model, so checkNotNull here only
                            // asserts what validation has already established.
                            Intrinsics.checkNotNull(signView2.signModel);
                            // Each list puts the main row first and then the added rows in list
                            // order; for example, a main sign plus two added signs gives picks =
                            // [main, added1, added2].
                            picks.add(signView2.signModel);
                            for (SignView signview : this$0.signViews) {
                                Intrinsics.checkNotNull(signview.signModel);
                                picks.add(signview.signModel);
                            }
                            DiseaseView diseaseView2 = this$0.diseaseView;
                            if (diseaseView2 != null) {
                                Intrinsics.checkNotNull(diseaseView2.diseaseModel);
                                diseases.add(diseaseView2.diseaseModel);
                                for (DiseaseView diseaseview : this$0.diseaseViews) {
                                    Intrinsics.checkNotNull(diseaseview.diseaseModel);
                                    diseases.add(diseaseview.diseaseModel);
                                }
                                DrugView drugView2 = this$0.drugView;
                                if (drugView2 != null) {
                                    drugAndDoses.add(drugView2.getDrugAndDose());
                                    for (DrugView drugview : this$0.drugViews) {
                                        drugAndDoses.add(drugview.getDrugAndDose());
                                    }
                                    // The model is stored on the activity before it is sent, and
                                    // DiseaseTreatmentObserver sets it back to null after a
                                    // successful save.
                                    this$0.eventModel = new EventDiseaseModel(this$0.animalId, picks, diseases, drugAndDoses);
                                    this$0.getViewModel().send(this$0.eventModel);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("drugView");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("diseaseView");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("drugView");
                        throw null;
                    }
                    diseaseView.showFieldError();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("diseaseView");
                throw null;
            }
            // Reached when the main sign has no model; nothing else is checked and nothing is
            // sent.
            signView.showFieldError();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("signView");
        throw null;
    }
}
