/*
 * Fills the birth screen's date field with the date the user picks in a date dialog. The text is
 * written as year-month-day with no zero padding. If the field has not been bound yet, it throws
 * an uninitialized-property exception.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BirthAnimalActivity activity;

    public BirthDateSetListener(BirthAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        BirthAnimalActivity activity = this.activity;
        int noId = BirthAnimalActivity.NO_ID;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        EditText editText = activity.etBirthDate;

        // Example: a month value of 2 and a day of 5 are written as year-3-5, and single digits
        // stay unpadded.
        if (editText != null) {
            // DatePicker months are zero-based
            editText.setText(year + "-" + (month+1) + "-" + dayOfMonth);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("etBirthDate");
            throw null;
        }
    }
}
