/*
 * Checks the bull and batch fields of the insemination screen on click. When both hold non-blank
 * text, it builds an EventInseminationModel from the activity's animal id and the two values and
 * sends it through the view model. The bull field is checked first, and only the first blank field
 * gets an error; nothing is sent in that case.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventInseminationModel;
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InseminationSaveClickListener2 implements View.OnClickListener {
    public final InseminationAnimalActivity activity;

    public InseminationSaveClickListener2(InseminationAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InseminationAnimalActivity activity = this.activity;
        int code = InseminationAnimalActivity.ANIMAL_TYPE_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatEditText bullInput = activity.etBull;
        if (bullInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etBull");
            throw null;
        }
        String bullId = String.valueOf(bullInput.getText());
        String batchId;
        // Blank means empty or whitespace-only. In that case the bull field gets the error and the
        // method returns before the batch field is read.
        if (StringsKt.isBlank(bullId)) {
            EditText errorInput = activity.etBull;
            if (errorInput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etBull");
                throw null;
            }
            String str = activity.getString(R.string.field_error_message, "ID Penjantan");
            errorInput.setError(str);
            return;
        }
        // Reached only with a non-blank bull id. The batch field must be set up, or this throws
        // UninitializedPropertyAccessException.
        AppCompatEditText it = activity.etBatch;
        if (it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etBatchId");
            throw null;
        }
        batchId = String.valueOf(it.getText());
        // A blank batch id marks the batch field and again sends nothing.
        if (StringsKt.isBlank(batchId)) {
            EditText errorInput = activity.etBatch;
            if (errorInput == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etBatchId");
                throw null;
            }
            String str = activity.getString(R.string.field_error_message, "ID Pembuatan");
            errorInput.setError(str);
            return;
        }
        EventInseminationModel model = new EventInseminationModel(activity.animalId, bullId, batchId);
        // The model is stored before sending so InseminationConfirmListener can later resend the
        // same request.
        activity.eventModel = model;
        activity.getViewModel().send(model);
    }
}
