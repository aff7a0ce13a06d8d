/*
 * Opens a date picker dialog when a view is clicked. The dialog is built elsewhere and handed in,
 * so every click shows the same dialog instance.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.view.View;

import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerShowClickListener implements View.OnClickListener {
    public final DatePickerDialog datePickerDialog;

    public DatePickerShowClickListener(DatePickerDialog datePickerDialog) {
        this.datePickerDialog = datePickerDialog;
    }

    @Override
    public final void onClick(View view) {
        DatePickerDialog datePickerDialog = this.datePickerDialog;
        int code = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(datePickerDialog, "$datePickerDialog");
        datePickerDialog.show();
    }
}
