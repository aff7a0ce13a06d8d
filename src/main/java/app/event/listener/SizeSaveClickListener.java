/*
 * Validates the three size inputs on SizeAnimalActivity and, when all are filled, builds an
 * EventSizeModel and sends it through the activity's view model. Fields are checked in the order
 * chest size, gumba height, body length. The first blank field gets the field_error_message error
 * and the click ends, so the fields after it are not checked.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SizeSaveClickListener implements View.OnClickListener {

    public final SizeAnimalActivity activity;

    public SizeSaveClickListener(SizeAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String gumbaHeight;
        String bodyLength;
        SizeAnimalActivity this$0 = this.activity;
        final int DEFAULT_CODE = SizeAnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatEditText chestSize = this$0.chestSizeInput;
        String chestSizeText;
        String errorMessage;
        if (chestSize != null) {
            chestSizeText = String.valueOf(chestSize.getText());
            // Values are kept as raw strings with no numeric parsing, so "150" and "abc" both
            // pass; only empty or whitespace-only text fails.
            if (!StringsKt.isBlank(chestSizeText)) {
                AppCompatEditText gumbaHeightInput = this$0.gumbaHeightInput;
                if (gumbaHeightInput != null) {
                    gumbaHeight = String.valueOf(gumbaHeightInput.getText());
                    if (!StringsKt.isBlank(gumbaHeight)) {
                        AppCompatEditText bodyLengthInput = this$0.bodyLengthInput;
                        if (bodyLengthInput != null) {
                            bodyLength = String.valueOf(bodyLengthInput.getText());
                            if (!StringsKt.isBlank(bodyLength)) {
                                // sizeModel is stored on the activity before sending, and
                                // SizeAnimalObserver clears it after a successful save.
                                this$0.sizeModel = new EventSizeModel(this$0.animalId, chestSizeText, gumbaHeight, bodyLength);
                                this$0.getViewModel().send(this$0.sizeModel);
                                return;
                            }
                            // For example, chest "150", gumba "120" and body "" reach this point,
                            // so only the body length field gets an error.
                            EditText editText = this$0.bodyLengthInput;
                            if (editText != null) {
                                errorMessage = this$0.getString(R.string.field_error_message, "Panjang Badan");
                                editText.setError(errorMessage);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("etBodyLength");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etBodyLength");
                        throw null;
                    }
                    // With a blank gumba height, body length is never read, even if it is also
                    // blank.
                    EditText editText2 = this$0.gumbaHeightInput;
                    if (editText2 != null) {
                        errorMessage = this$0.getString(R.string.field_error_message, "Tinggi Gumba");
                        editText2.setError(errorMessage);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("etGumbaHeight");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("etGumbaHeight");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etChestSize");
            throw null;
        }
        // Only a blank chest size reaches this point; every other path returned or threw inside
        // the nested blocks above.
        EditText editText3 = this$0.chestSizeInput;
        if (editText3 != null) {
            errorMessage = this$0.getString(R.string.field_error_message, "Lingkar Dada");
            editText3.setError(errorMessage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etChestSize");
            throw null;
        }
    }
}
