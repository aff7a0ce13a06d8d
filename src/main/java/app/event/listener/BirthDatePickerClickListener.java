/*
 * Shows the date picker dialog given at construction whenever the bound view is clicked, reusing
 * that one dialog instance on every click.
 */
package app.event.listener;

import android.app.DatePickerDialog;
import android.view.View;

final public class BirthDatePickerClickListener implements View.OnClickListener {

    final private DatePickerDialog datePickerDialog;

    public BirthDatePickerClickListener(DatePickerDialog datePickerDialog){
        this.datePickerDialog = datePickerDialog;
    }

    @Override
    final public void onClick(View it) {
        DatePickerDialog dialog = this.datePickerDialog;
        dialog.show();
    }
}
