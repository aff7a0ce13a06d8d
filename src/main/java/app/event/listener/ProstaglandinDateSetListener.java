/*
 * Writes the date chosen in a date picker into the prostaglandin screen's injection-date field as
 * year-month-day text joined by hyphens.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProstaglandinDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ProstaglandinAnimalActivity activity;

    public ProstaglandinDateSetListener(ProstaglandinAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ProstaglandinAnimalActivity activity = this.activity;
        int code = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The field must already be set up when a date is picked, or this throws
        // UninitializedPropertyAccessException.
        EditText dd = activity.etInjectDate;
        if (dd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInjectDate");
            throw null;
        }
        // DatePicker months are zero-based, so 1 is added: month index 0 is written as 1 and 11 as
        // 12. Neither month nor day is zero-padded, so single-digit values stay one digit.
        dd.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
