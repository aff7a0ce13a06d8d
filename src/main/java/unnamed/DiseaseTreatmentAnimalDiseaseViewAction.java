/*
 * Runs the two buttons of one extra disease row on the disease-treatment screen as a Kotlin
 * no-argument function: kind 0 removes the row and kind 1 opens the disease picker for it.
 * Instances are built by DiseaseTreatmentAnimalAction when it creates the row, holding the
 * activity and the row as Object.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseActivity;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DiseaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiseaseTreatmentAnimalDiseaseViewAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;
    public final Object view;

    public DiseaseTreatmentAnimalDiseaseViewAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.activity = obj;
        this.view = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The container is read afresh on each press; if the activity's late-initialised
                // property is unset, the Kotlin intrinsic throws and the row stays in both layout
                // and list.
                LinearLayout linearLayout = ((DiseaseTreatmentAnimalActivity) this.activity).additionalDiseaseContainer;
                if (linearLayout != null) {
                    // The container and the activity's diseaseViews list both drop the view, so it is
                    // not sent.
                    linearLayout.removeView((DiseaseView) this.view);
                    ((DiseaseTreatmentAnimalActivity) this.activity).diseaseViews.remove(this.view);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildDiseaseView");
                    throw null;
                }
            case 1:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // This row's own view id is the request code, so the picker's result comes back
                // tagged for this row rather than the main one.
                context.startActivityForResult(new Intent(context, DiseaseActivity.class), ((DiseaseView) this.view).getViewId());
                break;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
