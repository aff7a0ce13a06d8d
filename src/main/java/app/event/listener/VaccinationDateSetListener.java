/*
 * Writes the date chosen in a DatePickerDialog into the activity's date input as year-month-day
 * text.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;

import kotlin.jvm.internal.Intrinsics;

final public class VaccinationDateSetListener implements DatePickerDialog.OnDateSetListener {

    final private VaccinationProgramActivity activity;

    public VaccinationDateSetListener(VaccinationProgramActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        VaccinationProgramActivity activity = this.activity;
        EditText editText = activity.dateInput;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etVaccineDate");
            throw null;
        }

        // DatePicker months start at 0, hence month + 1. Parts are not zero-padded, so the ninth
        // day is written as 9, not 09.
        editText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
