package unnamed;

import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import l.l.b.h_2;

/**
 * Callback for one extra drug row on a TreatmentAnimalActivity: kind 0 removes the row and kind 1
 * opens the drug picker for it.
 */
public final class TreatmentAnimalDrugViewAction extends h_2 implements l.l.a.a {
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
    public final Object a() {
        switch (this.kind) {
            case 0:
                LinearLayout linearLayout = ((TreatmentAnimalActivity) this.activity).additionalDrugContainer;
                if (linearLayout != null) {
                    // The view is only taken off the container; any list the activity keeps of its
                    // rows still holds it.
                    linearLayout.removeView((DrugView) this.view);
                    break;
                } else {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
            case 1:
                TreatmentAnimalActivity context = (TreatmentAnimalActivity) this.activity;
                // The row's view id is the request code, so the picked drug comes back tagged for
                // this row.
                context.startActivityForResult(DrugActivity.createIntent(context), ((DrugView) this.view).getViewId());
                break;
            default:
                throw null;
        }
        return l.h_2.a;
    }
}
