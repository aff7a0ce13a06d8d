/*
 * Save button handler that checks the date field. When it is filled, it builds an EventSapihModel
 * from the animal id and the typed text, keeps it for the confirm dialog and sends it through the
 * view model.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventSapihModel;
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;

import kotlin.text.StringsKt;

public final class SapihSaveClickListener implements View.OnClickListener {
    public final SapihAnimalActivity activity;

    @Override
    public final void onClick(View v) {
        SapihAnimalActivity activity = this.activity;
        AppCompatEditText etSapihDate = activity.etSapihDate;
        String inputDate = String.valueOf(etSapihDate.getText());

        // isBlank treats whitespace-only input as empty, so three spaces set the field error and
        // nothing is sent.
        if (StringsKt.isBlank(inputDate)) {
            EditText dateField = activity.etSapihDate;
            dateField.setError(activity.getString(R.string.field_error_message, "Tanggal Sapih"));
        } else {
            EventSapihModel model = activity.sapihModel = new EventSapihModel(activity.animalId, inputDate);
            activity.getViewModel().send(model);
        }
    }

    public SapihSaveClickListener(SapihAnimalActivity activity) {
        this.activity = activity;
    }
}
