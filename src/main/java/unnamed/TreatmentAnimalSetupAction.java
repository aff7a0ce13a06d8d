/*
 * Runs the drug actions of the treatment screen as a Kotlin no-argument function chosen by kind.
 * Kind 0 opens the drug picker for the screen's main drug row, using its view id as request code.
 * Kind 1 builds an extra drug row, numbers it after the last extra row, and wires its remove and
 * choose buttons to TreatmentAnimalDrugViewAction. It then appends the row to both the activity's
 * layout and additionalDrugViews. The activity is held as Object and cast to
 * TreatmentAnimalActivity in each branch.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TreatmentAnimalSetupAction extends Lambda implements Function0 {
    /**
     * Picks the branch of invoke: 0 opens the picker, 1 adds a row, and anything else throws
     * NullPointerException.
     */
    public final int kind;
    public final Object activity;

    public TreatmentAnimalSetupAction(int i, Object obj) {
        // Passes arity 0 to the Kotlin Lambda base, as Function0 requires.
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TreatmentAnimalActivity context = (TreatmentAnimalActivity) this.activity;
                Intent intent = DrugActivity.createIntent(context);
                DrugView selectedDrugView = ((TreatmentAnimalActivity) this.activity).drugView;
                // drugView is late-initialised; when it is unset, the Kotlin intrinsic throws
                // UninitializedPropertyAccessException and no picker starts.
                if (selectedDrugView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drugView");
                    throw null;
                }
                // The main row's view id is the request code, returned by Android with the
                // picker's result.
                context.startActivityForResult(intent, selectedDrugView.getViewId());
                break;
            case 1:
                TreatmentAnimalActivity activity = (TreatmentAnimalActivity) this.activity;
                int intValue = TreatmentAnimalActivity.DEFAULT_CODE;
                // Fails with NullPointerException on a null activity, before the row is built.
                Objects.requireNonNull(activity);
                DrugView drugView = new DrugView(activity);
                LinearLayout linearLayout = activity.additionalDrugContainer;
                // Checked before numbering, so a missing layout stops the action before the row is
                // wired. Numbering example: with extra rows 2 and 3 present, the new row gets 4;
                // with none, it gets 2.
                if (linearLayout == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
                // The first extra row gets 2 and each later one the last row's id plus 1, so a row
                // added after a removal never repeats an id still in use.
                drugView.setViewChildId(activity.additionalDrugViews.isEmpty() ? 2 : activity.additionalDrugViews.get(activity.additionalDrugViews.size() - 1).getViewChildId() + 1);
                // Remove runs TreatmentAnimalDrugViewAction kind 0 and choose runs kind 1, each
                // holding this activity and this row.
                drugView.bindAction("-", new TreatmentAnimalDrugViewAction(0, activity, drugView));
                drugView.setupChooseDrug(new TreatmentAnimalDrugViewAction(1, activity, drugView));
                LinearLayout linearLayout2 = activity.additionalDrugContainer;
                if (linearLayout2 != null) {
                    // The row is added to both the container and additionalDrugViews; removing it
                    // later clears both.
                    linearLayout2.addView(drugView);
                    activity.additionalDrugViews.add(drugView);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
            default:
                // Any kind other than 0 or 1 throws NullPointerException; otherwise invoke returns
                // Unit.INSTANCE.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
