/*
 * Checks the non-drug procedure form when save is clicked. If the form is valid, it builds a
 * procedure event for the current animal and sends it through the view model. The entered text
 * must be non-blank and a selection must exist; otherwise an error is set on the procedure field
 * instead.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventProcedureModel;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProcedureNonDrugSaveClickListener implements View.OnClickListener {

    public final ProcedureNonDrugAnimalActivity activity;

    public ProcedureNonDrugSaveClickListener(ProcedureNonDrugAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        ProcedureNonDrugAnimalActivity activity = this.activity;
        int defaultValue = ProcedureNonDrugAnimalActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        AppCompatEditText appCompatEditText = activity.etProcedure;
        if (appCompatEditText != null) {
            //noinspection ConstantConditions
            String strInput = String.valueOf(appCompatEditText.getText());

            // isBlank treats whitespace-only text as empty, so input of three spaces fails the
            // check just like an empty field.
            if (!StringsKt.isBlank(strInput) && activity.selectedDrug != null) {
                // The built model is stored on the activity before it is sent, and a selection
                // without an id is sent with an empty-string id.
                activity.procedureModel = new EventProcedureModel(
                        activity.animalId,
                        activity.selectedDrug.id != null ? activity.selectedDrug.id :"",
                        strInput
                );
                activity.getViewModel().send(activity.procedureModel);
            } else {
                EditText editText = activity.etProcedure;
                if (editText != null) {
                    // The error text comes from a format string filled with the field's display
                    // name.
                    editText.setError(activity.getString(R.string.field_error_message, "Prosedur"));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etProcedure");
                    throw null;
                }
            }

            return;
        }

        // Reached only when etProcedure was never bound.
        Intrinsics.throwUninitializedPropertyAccessException("etProcedure");
        throw null;
    }
}
