/*
 * Writes the date chosen in a picker into the activity's sapih date field as year-month-day text.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;

public final class SapihDateSetListener implements DatePickerDialog.OnDateSetListener {

  public final SapihAnimalActivity activity;

  public SapihDateSetListener(SapihAnimalActivity activity) {
    this.activity = activity;
  }

  /**
   * For month index 8 and day 3 the text ends in -9-3, because the parts are not zero-padded.
   */
  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    // DatePicker months are zero-based
    activity.etSapihDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
  }
}
