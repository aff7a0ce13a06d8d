/*
 * Runs the two buttons of one extra sign row on the disease-treatment screen as a Kotlin
 * no-argument function: kind 0 removes the row and kind 1 opens the sign picker for it. Both
 * instances are made by DiseaseTreatmentAnimalAction when the row is built, each holding the
 * activity and that row as Object.
 */
package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.SignActivity;
import com.elteren.aim.presentation.ui.custom.SignView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiseaseTreatmentAnimalSignViewAction extends Lambda implements Function0 {
    public final int kind;
    public final Object activity;
    public final Object view;

    public DiseaseTreatmentAnimalSignViewAction(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.activity = obj;
        this.view = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An unset late-initialised container makes the Kotlin intrinsic throw
                // UninitializedPropertyAccessException, so neither the layout nor signViews
                // changes.
                LinearLayout linearLayout = ((DiseaseTreatmentAnimalActivity) this.activity).additionalSignContainer;
                if (linearLayout != null) {
                    // The layout and the activity's signViews list both lose the row, so it is not sent.
                    linearLayout.removeView((SignView) this.view);
                    ((DiseaseTreatmentAnimalActivity) this.activity).signViews.remove(this.view);
                    break;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("containerChildSignView");
                    throw null;
                }
            case 1:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Throws if the activity is null, then opens SignActivity with this row's view id
                // as request code, so the answer is tied to this row.
                context.startActivityForResult(new Intent(context, SignActivity.class), ((SignView) this.view).getViewId());
                break;
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
