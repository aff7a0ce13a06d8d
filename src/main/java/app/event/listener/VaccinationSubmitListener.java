/*
 * Validates the vaccination form on submit. When the form passes, it builds the event model, keeps
 * it on the activity and sends it through the view model; otherwise it sets an error on exactly
 * one field.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventVaccinationModel;
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;

import kotlin.text.StringsKt;

public final class VaccinationSubmitListener implements View.OnClickListener {

  public final VaccinationProgramActivity activity;

  public VaccinationSubmitListener(VaccinationProgramActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    String date = String.valueOf(activity.dateInput.getText());
    EditText field;
    String error;
    // The date is checked first, so if both fields are empty only the date field gets an error on
    // this click.
    if (StringsKt.isBlank(date)) {
      field = activity.dateInput;
      error = activity.getString(R.string.field_error_message, activity.getString(R.string.vaccination_date_form));
    } else {
      String program = String.valueOf(activity.programInput.getText());
      // A program needs both its text and a selected programId; either blank, or no program
      // picked yet, marks the program field.
      if (!StringsKt.isBlank(program) && activity.programId != null && !StringsKt.isBlank(activity.programId)) {
        // The model is stored on the activity before sending, so the retry dialog's listener can
        // resend the same model after a failure.
        EventVaccinationModel model = activity.vaccinationModel = new EventVaccinationModel(activity.animalId, activity.programId, program, date);
        activity.getViewModel().send(model);
        return;
      }
      field = activity.programInput;
      error = activity.getString(R.string.field_error_message, activity.getString(R.string.vaccination_form));
    }
    // The error text fills field_error_message with the label of the field that failed.
    field.setError(error);
  }
}
