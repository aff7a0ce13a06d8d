/*
 * Checks that the injection date field on ProstaglandinAnimalActivity is filled in and, if it is,
 * builds an EventProstaglandinModel and sends it through the activity's view model.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventProstaglandinModel;
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProstaglandinSaveClickListener implements View.OnClickListener {

    public final ProstaglandinAnimalActivity activity;

    public ProstaglandinSaveClickListener(ProstaglandinAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ProstaglandinAnimalActivity this$0 = this.activity;
        final int DEFAULT_VALUE = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatEditText appCompatEditText = this$0.etInjectDate;
        if (appCompatEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInjectDate");
            throw null;
        }
        String injectDate = String.valueOf(appCompatEditText.getText());
        // A blank date, meaning empty or whitespace-only, marks the field with field_error_message
        // and sends nothing; otherwise the text is sent as typed, with no format check.
        if (StringsKt.isBlank(injectDate)) {
            EditText editText = this$0.etInjectDate;
            if (editText != null) {
                editText.setError(this$0.getString(R.string.field_error_message, "Tanggal Penyuntikan"));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etInjectDate");
                throw null;
            }
        } else {
            // The model is kept in prostaglandinModel before sending so that
            // ProstaglandinConfirmListener can send the same model again without rereading the
            // field.
            this$0.prostaglandinModel = new EventProstaglandinModel(this$0.animalId, injectDate);
            this$0.getViewModel().send(this$0.prostaglandinModel);
        }
    }

}
