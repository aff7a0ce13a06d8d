/*
 * Runs the button actions of the disease-treatment screen as Kotlin no-argument functions, with
 * each instance picking one of six actions by kind. Kinds 0 to 2 open the sign, disease or drug
 * picker for the screen's main row, using that row's view id as the request code. Kinds 3 to 5
 * build an extra sign, disease or drug row, number it after the last extra row of its type, and
 * wire its remove and choose buttons to the matching per-row action class. The new row is then
 * appended to both a layout and a list held by the activity.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseActivity;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.event.activity.SignActivity;
import com.elteren.aim.presentation.ui.custom.DiseaseView;
import com.elteren.aim.presentation.ui.custom.DrugView;
import com.elteren.aim.presentation.ui.custom.SignView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiseaseTreatmentAnimalAction extends Lambda implements Function0 {
    /**
     * Selects the branch run by invoke; 0 to 5 are handled and any other value makes invoke throw
     * a NullPointerException.
     */
    public final int kind;
    /**
     * Held as Object and cast to DiseaseTreatmentAnimalActivity in every branch, so any other
     * object fails with ClassCastException when invoked.
     */
    public final Object activity;

    public DiseaseTreatmentAnimalAction(int i, Object obj) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        // Every handled branch ends in break, and the method then returns Unit.INSTANCE, the value
        // Kotlin expects from a Unit-typed lambda.
        switch (this.kind) {
            case 0:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                // Throws a NullPointerException naming context if the activity is null, before any
                // intent is built.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, SignActivity.class);
                SignView selectedSignView = ((DiseaseTreatmentAnimalActivity) this.activity).signView;
                // signView is a late-initialised property; if it is still unset, the Kotlin
                // intrinsic throws UninitializedPropertyAccessException with that name, so no
                // picker is opened.
                if (selectedSignView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signView");
                    throw null;
                }
                // The main row's view id is the request code, which Android returns with the
                // picker's result so the reply can be matched to the row that asked.
                context.startActivityForResult(intent, selectedSignView.getViewId());
                break;
            case 1:
                DiseaseTreatmentAnimalActivity context2 = (DiseaseTreatmentAnimalActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context2, "context");
                Intent intent2 = new Intent(context2, DiseaseActivity.class);
                DiseaseView selectedDiseaseView = ((DiseaseTreatmentAnimalActivity) this.activity).diseaseView;
                if (selectedDiseaseView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("diseaseView");
                    throw null;
                }
                context2.startActivityForResult(intent2, selectedDiseaseView.getViewId());
                break;
            case 2:
                DiseaseTreatmentAnimalActivity context3 = (DiseaseTreatmentAnimalActivity) this.activity;
                // Unlike the sign and disease branches, the intent comes from
                // DrugActivity.createIntent, and the activity gets no explicit null check first.
                Intent intent3 = DrugActivity.createIntent(context3);
                DrugView selectedDrugView = ((DiseaseTreatmentAnimalActivity) this.activity).drugView;
                if (selectedDrugView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drugView");
                    throw null;
                }
                context3.startActivityForResult(intent3, selectedDrugView.getViewId());
                break;
            case 3:
                DiseaseTreatmentAnimalActivity activity = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                // A null activity fails here with NullPointerException, before any view is built
                // with it.
                Objects.requireNonNull(activity);
                SignView signView = new SignView(activity);
                LinearLayout linearLayout = activity.additionalSignContainer;
                // The container is checked before numbering, so a missing layout stops the action
                // before the new row gets an id or listeners.
                if (linearLayout == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildSignView");
                    throw null;
                }
                // The first extra row gets 2 and each later one the last row's id plus 1, so a row
                // added after a removal never reuses an id still held by an earlier one.
                signView.setViewChildId(activity.signViews.isEmpty() ? 2 : activity.signViews.get(activity.signViews.size() - 1).getViewChildId() + 1);
                // The remove button runs DiseaseTreatmentAnimalSignViewAction kind 0 and the
                // choose button kind 1, both holding this activity and this row.
                signView.bindAction("-", new DiseaseTreatmentAnimalSignViewAction(0, activity, signView));
                signView.setupChooseSign(new DiseaseTreatmentAnimalSignViewAction(1, activity, signView));
                LinearLayout linearLayout2 = activity.additionalSignContainer;
                if (linearLayout2 != null) {
                    // The row is put on screen and added to signViews together; the remove action
                    // takes it off both.
                    linearLayout2.addView(signView);
                    activity.signViews.add(signView);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildSignView");
                    throw null;
                }
            case 4:
                DiseaseTreatmentAnimalActivity activity2 = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue2 = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                Objects.requireNonNull(activity2);
                DiseaseView diseaseView = new DiseaseView(activity2);
                LinearLayout linearLayout3 = activity2.additionalDiseaseContainer;
                if (linearLayout3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDiseaseView");
                    throw null;
                }
                // Same numbering as the sign rows. With rows 2, 3 and 4 present, removing 3 leaves
                // 4 last, so the new row gets 5. Removing 4 instead gives the new row 4 again,
                // since only the last row is read.
                diseaseView.setViewChildId(activity2.diseaseViews.isEmpty() ? 2 : activity2.diseaseViews.get(activity2.diseaseViews.size() - 1).getViewChildId() + 1);
                diseaseView.bindAction("-", new DiseaseTreatmentAnimalDiseaseViewAction(0, activity2, diseaseView));
                // Remove runs DiseaseTreatmentAnimalDiseaseViewAction kind 0 and choose runs kind
                // 1, each bound to this activity and this row.
                diseaseView.setupChooseDisease(new DiseaseTreatmentAnimalDiseaseViewAction(1, activity2, diseaseView));
                LinearLayout linearLayout4 = activity2.additionalDiseaseContainer;
                if (linearLayout4 != null) {
                    // As with sign rows, the layout and diseaseViews stay in step: the row goes
                    // into both here, and its remove action takes it out of both.
                    linearLayout4.addView(diseaseView);
                    activity2.diseaseViews.add(diseaseView);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDiseaseView");
                    throw null;
                }
            case 5:
                DiseaseTreatmentAnimalActivity activity3 = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue3 = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                Objects.requireNonNull(activity3);
                DrugView drugView = new DrugView(activity3);
                LinearLayout linearLayout5 = activity3.additionalDrugContainer;
                if (linearLayout5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
                // Numbered like the other extra rows: with no drug rows it gets 2; with a last row
                // of 6 it gets 7.
                drugView.setViewChildId(activity3.drugViews.isEmpty() ? 2 : activity3.drugViews.get(activity3.drugViews.size() - 1).getViewChildId() + 1);
                // Remove runs DiseaseTreatmentAnimalDrugViewAction kind 0 and choose runs kind 1,
                // tied to this activity and row.
                drugView.bindAction("-", new DiseaseTreatmentAnimalDrugViewAction(0, activity3, drugView));
                drugView.setupChooseDrug(new DiseaseTreatmentAnimalDrugViewAction(1, activity3, drugView));
                LinearLayout linearLayout6 = activity3.additionalDrugContainer;
                if (linearLayout6 != null) {
                    // The row joins the layout and drugViews together, keeping the two in the same
                    // order.
                    linearLayout6.addView(drugView);
                    activity3.drugViews.add(drugView);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
            default:
                // Any kind outside 0 to 5 throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
