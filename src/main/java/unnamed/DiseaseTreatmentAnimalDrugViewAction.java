package unnamed;

import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import l.l.b.h_2;

/**
 * Callback for one extra drug row on a DiseaseTreatmentAnimalActivity: kind 0 removes the row,
 * kind 1 opens the drug picker for it, and any other kind throws.
 */
public final class DiseaseTreatmentAnimalDrugViewAction extends h_2 implements l.l.a.a {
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
    public final Object a() {
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = ((DiseaseTreatmentAnimalActivity) this.activity).additionalDrugContainer;
                if (linearLayout != null) {
                    // Removal affects the layout only; the row stays in the activity's drugViews
                    // list.
                    linearLayout.removeView((DrugView) this.view);
                    break;
                } else {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
            case 1:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                // The request code is this row's view id, so the result is matched back to this
                // row.
                context.startActivityForResult(DrugActivity.createIntent(context), ((DrugView) this.view).getViewId());
                break;
            default:
                throw null;
        }
        return l.h_2.a;
    }
}
