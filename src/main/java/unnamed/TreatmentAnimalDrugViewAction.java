/*
 * Runs the two buttons of one extra drug row on the treatment screen as a Kotlin no-argument
 * function: kind 0 removes the row and kind 1 opens the drug picker for it.
 * TreatmentAnimalSetupAction creates both instances when it builds the row.
 */
package unnamed;

import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TreatmentAnimalDrugViewAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;
    public final Object view;

    public TreatmentAnimalDrugViewAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.activity = obj;
        this.view = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // When the late-initialised container is unset, the Kotlin intrinsic throws, and
                // additionalDrugViews keeps the row.
                LinearLayout linearLayout = ((TreatmentAnimalActivity) this.activity).additionalDrugContainer;
                if (linearLayout != null) {
                    // The row leaves both the container and the list of rows that are checked and sent.
                    linearLayout.removeView((DrugView) this.view);
                    ((TreatmentAnimalActivity) this.activity).additionalDrugViews.remove(this.view);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
            case 1:
                TreatmentAnimalActivity context = (TreatmentAnimalActivity) this.activity;
                // Uses this row's view id as request code, so Android returns the chosen drug
                // tagged for this row.
                context.startActivityForResult(DrugActivity.createIntent(context), ((DrugView) this.view).getViewId());
                break;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
