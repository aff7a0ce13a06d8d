/*
 * Checks the pregnancy form on a save click. A blank month sets an error on the month field.
 * Otherwise it builds an EventPregnancyModel from the animal id, the pregnancy radio choice and
 * the month text, keeps it on the activity and sends it to the view model. The kept model is what
 * the retry dialog resends.
 */
package app.event.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventPregnancyModel;
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final public class PregnantSaveClickListener implements View.OnClickListener {

    final private PregnantAnimalActivity activity;

    public PregnantSaveClickListener(PregnantAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PregnantAnimalActivity activity = this.activity;
        String month = String.valueOf(activity.etMonth.getText());
        // Whitespace-only input counts as blank; any other month text is sent as typed, without
        // parsing.
        boolean isBlank = StringsKt.isBlank(month);
        if (isBlank) {
            AppCompatEditText appCompatEditText = activity.etMonth;
            if (appCompatEditText != null) {
                appCompatEditText.setError(activity.getString(R.string.field_error_message, "Month"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etMonth");
                throw null;
            }
        } else {
            String animalId = activity.animalId;

            int livingValueId = activity.rgPregnant.getCheckedRadioButtonId();
            boolean isPregnant = false;
            // Any id other than rb_pregnant, including -1 when nothing is checked, gives false.
            if (livingValueId == R.id.rb_pregnant) {
                isPregnant = true;
            }

            EventPregnancyModel eventModel = activity.eventModel = new EventPregnancyModel(animalId, isPregnant, month);
            activity.getViewModel().send(eventModel);
        }
    }
}
