/*
 * Opens one prebuilt date picker dialog on each click; the same dialog instance is shown every
 * time.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.view.View;

public final class VaccinationDatePickerListener implements View.OnClickListener {

  public final DatePickerDialog datePickerDialog;

  public VaccinationDatePickerListener(DatePickerDialog datePickerDialog) {
    this.datePickerDialog = datePickerDialog;
  }

  @Override
  public final void onClick(View view) {
    datePickerDialog.show();
  }
}
