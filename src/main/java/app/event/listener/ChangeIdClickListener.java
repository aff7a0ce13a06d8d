/*
 * Validates the new identifier typed on the change-id screen when the button is clicked. Blank
 * input gets an error on the field. Otherwise the input is wrapped with the activity's animal id
 * in an EventChangeIdentificationModel and sent through the activity's view model. The model is
 * also kept in the activity's changeIdModel field, so code there can reach the last request sent.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventChangeIdentificationModel;
import com.elteren.aim.presentation.event.activity.ChangeIdAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChangeIdClickListener implements View.OnClickListener {
    public final ChangeIdAnimalActivity activity;

    public ChangeIdClickListener(ChangeIdAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ChangeIdAnimalActivity activity = this.activity;
        int code = ChangeIdAnimalActivity.NO_ID;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The field must be set up before any click can happen; a null field throws
        // UninitializedPropertyAccessException and nothing is sent.
        AppCompatEditText valInput = activity.etChangeId;
        if (valInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
            throw null;
        }
        String newId = String.valueOf(valInput.getText());
        // Blank covers both empty and whitespace-only text, so "   " is rejected just like "". The
        // error is set on the field and the method returns without building a model.
        if (StringsKt.isBlank(newId)) {
            EditText sss = activity.etChangeId;
            if (sss == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
                throw null;
            }
            String str = activity.getString(R.string.field_error_message, "Id Baru");
            sss.setError(str);
            return;
        }
        EventChangeIdentificationModel model = new EventChangeIdentificationModel(activity.animalId, newId);
        activity.changeIdModel = model;
        activity.getViewModel().send(model);
    }
}
