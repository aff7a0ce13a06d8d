/*
 * Validates the sell form on a save click. The buyer text must be non-blank, and a herd id must
 * have been picked. When both hold, it builds an EventSellModel from animalId, herdIdArg, herdId
 * and the buyer text, keeps it on the activity for retries and sends it to the view model.
 */
package app.event.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSellModel;
import com.elteren.aim.presentation.event.activity.SellAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final public class SellSaveClickListener implements View.OnClickListener {

    final private SellAnimalActivity activity;

    public SellSaveClickListener(SellAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(View it) {
        SellAnimalActivity activity = this.activity;
        String buyer = String.valueOf(activity.etBuyer.getText());
        // isBlank starts true and is cleared only when both checks pass, so every failing path
        // falls through to the single error below.
        boolean isBlank = true;
        if (!StringsKt.isBlank(buyer)) {
            String buyerId = activity.herdId;
            // Only a picked, non-blank buyer id passes; a null, empty or whitespace id is
            // rejected.
            if (buyerId != null && !StringsKt.isBlank(buyerId)) {
                isBlank = false;
            }
            if (!isBlank) {
                EventSellModel eventModel = activity.sellModel = new EventSellModel(
                        activity.animalId, activity.herdIdArg, activity.herdId, buyer
                );
                activity.getViewModel().send(eventModel);
                return;
            }
        }

        // A blank buyer name and a missing herd pick both set the same error on the buyer field.
        AppCompatEditText appCompatEditText = activity.etBuyer;
        if (appCompatEditText != null) {
            appCompatEditText.setError(activity.getString(R.string.field_error_message, "Pembeli"));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etBuyer");
            throw null;
        }
    }
}
