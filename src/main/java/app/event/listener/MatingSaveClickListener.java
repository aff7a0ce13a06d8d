/*
 * Validates the natural-mating form on MatingAnimalActivity and sends an EventNaturalMatingModel
 * through its view model. Each of the two inputs, herd and bull, is accepted only when both its
 * visible text and the id stored on the activity are non-blank. Any failing check puts an error on
 * the matching text field and ends the click. The built model is stored in the activity's
 * eventModel before it is sent.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventNaturalMatingModel;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MatingSaveClickListener implements View.OnClickListener {

    public final MatingAnimalActivity activity;

    public MatingSaveClickListener(MatingAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MatingAnimalActivity this$0 = this.activity;
        final int DEFAULT_INDEX = MatingAnimalActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppCompatEditText appCompatEditText = this$0.etHerdId;
        if (appCompatEditText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etHerdId");
            throw null;
        }
        // Blank means empty or whitespace-only, so text of "  " fails the check below just like an
        // empty field.
        String herdId = String.valueOf(appCompatEditText.getText());
        // The text field is checked first, then the herd id stored on the activity; a null stored
        // id counts as missing.
        if (StringsKt.isBlank(herdId)) {
            EditText editText = this$0.etHerdId;
            if (editText != null) {
                // The second argument fills the format placeholder in field_error_message; each
                // field passes its own label.
                editText.setError(this$0.getString(R.string.field_error_message, "Peternak"));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etHerdId");
                throw null;
            }
        }
        String herdId2 = this$0.herdId;

        // A stored id that is null, empty or whitespace-only also counts as missing, even when the
        // field shows text.
        if (herdId2 == null || StringsKt.isBlank(herdId2)) {
            AppCompatEditText appCompatEditText2 = this$0.etHerdId;
            if (appCompatEditText2 != null) {
                appCompatEditText2.setError(this$0.getString(R.string.field_error_message, "Peternak"));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etHerdId");
                throw null;
            }
        }
        AppCompatEditText appCompatEditText3 = this$0.etBull;
        if (appCompatEditText3 != null) {
            // bullId holds the visible bull text, while selectedAnimalId holds the id stored on
            // the activity; both must be non-blank before anything is sent.
            String bullId = String.valueOf(appCompatEditText3.getText());
            if (StringsKt.isBlank(bullId)) {
                EditText editText2 = this$0.etBull;
                if (editText2 != null) {
                    editText2.setError(this$0.getString(R.string.field_error_message, "ID Penjantan"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etBull");
                    throw null;
                }
            }
            String selectedAnimalId = this$0.selectedAnimalId;
            // A null selectedAnimalId counts as missing like a blank one.
            if (selectedAnimalId == null || StringsKt.isBlank(selectedAnimalId)) {
                EditText editText3 = this$0.etBull;
                if (editText3 != null) {
                    editText3.setError(this$0.getString(R.string.field_error_message, "ID Penjantan"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etBull");
                    throw null;
                }
            } else {
                // Both stored ids were just checked non-blank, so the null checks that follow do
                // not fire on this path.
                String animalId = this$0.animalId;
                String bullId2 = this$0.selectedAnimalId;
                if (bullId2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bullId");
                    throw null;
                }
                String herdId3 = this$0.herdId;
                if (herdId3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("herdId");
                    throw null;
                }

                // Argument order: animalId, the stored bull id, the bull field text, the stored
                // herd id, then the herd field text; the stored ids and the visible texts are both
                // passed on.
                this$0.eventModel = new EventNaturalMatingModel(animalId, bullId2, bullId, herdId3, herdId);
                this$0.getViewModel().send(this$0.eventModel);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etBull");
            throw null;
        }
    }
}
