package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.SignActivity;
import com.elteren.aim.presentation.ui.custom.SignView;

import l.l.b.h_2;

/**
 * Callback for one extra sign row on a DiseaseTreatmentAnimalActivity: kind 0 removes the row and
 * kind 1 opens the sign picker for it.
 */
public final class DiseaseTreatmentAnimalSignViewAction extends h_2 implements l.l.a.a {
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
    public final Object a() {
        switch (this.kind) {
            case 0:
                // A missing container is reported under the name "containerChildSignView", not the
                // field's own name.
                LinearLayout linearLayout = ((DiseaseTreatmentAnimalActivity) this.activity).additionalSignContainer;
                if (linearLayout != null) {
                    // Only the layout loses the row; the activity's signViews list keeps it.
                    linearLayout.removeView((SignView) this.view);
                    break;
                } else {
                    l.l.b.g.l("containerChildSignView");
                    throw null;
                }
            case 1:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                l.l.b.g.e(context, "context");
                // The row's view id is the request code, so the chosen sign returns to this row.
                context.startActivityForResult(new Intent(context, SignActivity.class), ((SignView) this.view).getViewId());
                break;
            default:
                throw null;
        }
        return l.h_2.a;
    }
}
