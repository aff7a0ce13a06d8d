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

import l.l.b.h_2;

/**
 * One callback class serves six actions on a DiseaseTreatmentAnimalActivity, picked by kind: 0 to
 * 2 open the sign, disease or drug picker for the main row, and 3 to 5 append an extra sign,
 * disease or drug row.
 */
public final class DiseaseTreatmentAnimalAction extends h_2 implements l.l.a.a {
    public final int kind;
    public final Object activity;

    /**
     * The kind must be 0 to 5 and obj must be a DiseaseTreatmentAnimalActivity; any other kind
     * throws when a() runs, and any other obj fails the cast.
     */
    public DiseaseTreatmentAnimalAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.activity = obj;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                DiseaseTreatmentAnimalActivity context = (DiseaseTreatmentAnimalActivity) this.activity;
                l.l.b.g.e(context, "context");
                Intent intent = new Intent(context, SignActivity.class);
                // The main sign view's id is used as the request code, so the activity can tell
                // which row the picked result belongs to.
                SignView selectedSignView = ((DiseaseTreatmentAnimalActivity) this.activity).signView;
                // If the field was never set, this reports it under the name "signView" and does
                // not return, so the throw below is never reached.
                if (selectedSignView == null) {
                    l.l.b.g.l("signView");
                    throw null;
                }
                context.startActivityForResult(intent, selectedSignView.getViewId());
                break;
            case 1:
                DiseaseTreatmentAnimalActivity context2 = (DiseaseTreatmentAnimalActivity) this.activity;
                l.l.b.g.e(context2, "context");
                Intent intent2 = new Intent(context2, DiseaseActivity.class);
                DiseaseView selectedDiseaseView = ((DiseaseTreatmentAnimalActivity) this.activity).diseaseView;
                if (selectedDiseaseView == null) {
                    l.l.b.g.l("diseaseView");
                    throw null;
                }
                context2.startActivityForResult(intent2, selectedDiseaseView.getViewId());
                break;
            case 2:
                DiseaseTreatmentAnimalActivity context3 = (DiseaseTreatmentAnimalActivity) this.activity;
                // The drug picker builds its intent through DrugActivity.createIntent, while the
                // sign and disease pickers use a plain Intent.
                Intent intent3 = DrugActivity.createIntent(context3);
                DrugView selectedDrugView = ((DiseaseTreatmentAnimalActivity) this.activity).drugView;
                if (selectedDrugView == null) {
                    l.l.b.g.l("drugView");
                    throw null;
                }
                context3.startActivityForResult(intent3, selectedDrugView.getViewId());
                break;
            case 3:
                DiseaseTreatmentAnimalActivity activity = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                Objects.requireNonNull(activity);
                SignView signView = new SignView(activity);
                LinearLayout linearLayout = activity.additionalSignContainer;
                if (linearLayout == null) {
                    l.l.b.g.l("containerChildSignView");
                    throw null;
                }
                // The child id is the current row count plus 2; with three extra rows already
                // shown, the new row gets 5. Removing a row lowers the count, so a later row can
                // reuse an id still held by an earlier one.
                signView.setViewChildId(linearLayout.getChildCount() + 2);
                // The "-" action removes this row from the container; kind 1 opens the picker with
                // this row's own id as the request code.
                signView.bindAction("-", new DiseaseTreatmentAnimalSignViewAction(0, activity, signView));
                signView.setupChooseSign(new DiseaseTreatmentAnimalSignViewAction(1, activity, signView));
                LinearLayout linearLayout2 = activity.additionalSignContainer;
                if (linearLayout2 != null) {
                    // The row is put on screen and added to signViews together; the remove action
                    // only takes it off the container and leaves it in signViews.
                    linearLayout2.addView(signView);
                    activity.signViews.add(signView);
                    break;
                } else {
                    l.l.b.g.l("containerChildSignView");
                    throw null;
                }
            case 4:
                DiseaseTreatmentAnimalActivity activity2 = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue2 = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                Objects.requireNonNull(activity2);
                DiseaseView diseaseView = new DiseaseView(activity2);
                LinearLayout linearLayout3 = activity2.additionalDiseaseContainer;
                if (linearLayout3 == null) {
                    l.l.b.g.l("containerChildDiseaseView");
                    throw null;
                }
                diseaseView.setViewChildId(linearLayout3.getChildCount() + 2);
                diseaseView.bindAction("-", new DiseaseTreatmentAnimalDiseaseViewAction(0, activity2, diseaseView));
                diseaseView.setupChooseDisease(new DiseaseTreatmentAnimalDiseaseViewAction(1, activity2, diseaseView));
                LinearLayout linearLayout4 = activity2.additionalDiseaseContainer;
                if (linearLayout4 != null) {
                    linearLayout4.addView(diseaseView);
                    activity2.diseaseViews.add(diseaseView);
                    break;
                } else {
                    l.l.b.g.l("containerChildDiseaseView");
                    throw null;
                }
            case 5:
                DiseaseTreatmentAnimalActivity activity3 = (DiseaseTreatmentAnimalActivity) this.activity;
                int intValue3 = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
                Objects.requireNonNull(activity3);
                DrugView drugView = new DrugView(activity3);
                LinearLayout linearLayout5 = activity3.additionalDrugContainer;
                if (linearLayout5 == null) {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
                drugView.setViewChildId(linearLayout5.getChildCount() + 2);
                drugView.bindAction("-", new DiseaseTreatmentAnimalDrugViewAction(0, activity3, drugView));
                drugView.setupChooseDrug(new DiseaseTreatmentAnimalDrugViewAction(1, activity3, drugView));
                LinearLayout linearLayout6 = activity3.additionalDrugContainer;
                if (linearLayout6 != null) {
                    linearLayout6.addView(drugView);
                    activity3.drugViews.add(drugView);
                    break;
                } else {
                    l.l.b.g.l("containerChildDrugView");
                    throw null;
                }
            default:
                // Any kind outside 0 to 5 ends here with a NullPointerException.
                throw null;
        }
        return l.h_2.a;
    }
}
