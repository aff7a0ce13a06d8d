/*
 * Runs the two buttons of one extra drug row on the disease-treatment screen as a Kotlin
 * no-argument function: kind 0 removes the row and kind 1 opens the drug picker for it.
 * DiseaseTreatmentAnimalAction creates both instances when it builds the row, passing the activity
 * and the row.
 */
package unnamed;

import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiseaseTreatmentAnimalDrugViewAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;
    public final Object view;

    public DiseaseTreatmentAnimalDrugViewAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.activity = obj;
        this.view = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the late-initialised container is unset, the Kotlin intrinsic throws, and the
                // row is left in drugViews as well.
                LinearLayout linearLayout = ((DiseaseTreatmentAnimalActivity) this.activity).additionalDrugContainer;
                if (linearLayout != null) {
                    // The row leaves both the layout and the activity's drugViews list, so it is not
                    // sent.
                    linearLayout.removeView((DrugView) this.view);
                    ((DiseaseTreatmentAnimalActivity) this.activity).drugViews.remove(this.view);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                    throw null;
                }
            case 1:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                // The intent comes from DrugActivity.createIntent, and this row's view id is the
                // request code, so the returned result can be matched to this row.
                context.startActivityForResult(DrugActivity.createIntent(context), ((DrugView) this.view).getViewId());
                break;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
