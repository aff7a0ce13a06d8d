package unnamed;

import android.content.Intent;
import android.widget.LinearLayout;

import com.elteren.aim.presentation.event.activity.DrugActivity;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import java.util.Objects;

import l.l.b.h_2;

/**
 * Two actions on a TreatmentAnimalActivity: kind 0 opens the drug picker for the main drug view,
 * and kind 1 appends an extra drug row. Any other kind throws.
 */
public final class TreatmentAnimalSetupAction extends h_2 implements l.l.a.a {
    public final int kind;
    public final Object activity;

    public TreatmentAnimalSetupAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                TreatmentAnimalActivity context = (TreatmentAnimalActivity) this.activity;
                Intent intent = DrugActivity.createIntent(context);
                // The main drug view's id is the request code, which keeps its result apart from
                // the extra rows' results.
                DrugView selectedDrugView = ((TreatmentAnimalActivity) this.activity).drugView;
                if (selectedDrugView == null) {
                    l.l.b.g.l("drugView");
                    throw null;
                }
                context.startActivityForResult(intent, selectedDrugView.getViewId());
                break;
            case 1:
                TreatmentAnimalActivity activity = (TreatmentAnimalActivity) this.activity;
                int intValue = TreatmentAnimalActivity.DEFAULT_CODE;
                Objects.requireNonNull(activity);
                DrugView drugView = new DrugView(activity);
                LinearLayout linearLayout = activity.additionalDrugContainer;
                if (linearLayout == null) {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
                // The id is the row count plus 2, so with no extra rows the first one gets 2.
                // After a removal the count drops, and a new row can repeat an id already in use.
                drugView.setViewChildId(linearLayout.getChildCount() + 2);
                drugView.bindAction("-", new TreatmentAnimalDrugViewAction(0, activity, drugView));
                drugView.setupChooseDrug(new TreatmentAnimalDrugViewAction(1, activity, drugView));
                LinearLayout linearLayout2 = activity.additionalDrugContainer;
                if (linearLayout2 != null) {
                    // The row is added to both the container and additionalDrugViews; removing it
                    // later clears only the container.
                    linearLayout2.addView(drugView);
                    activity.additionalDrugViews.add(drugView);
                    break;
                } else {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
            default:
                throw null;
        }
        return l.h_2.a;
    }
}
