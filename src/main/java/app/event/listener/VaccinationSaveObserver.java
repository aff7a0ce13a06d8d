/*
 * Each value pushed to the observed LiveData resets the vaccination save button, which here is
 * held in the activity's saveButton field.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors a Boolean LiveData onto the vaccination save button's enabled state; a null value counts
 * as not allowed.
 */
final public class VaccinationSaveObserver implements Observer {

    final private VaccinationProgramActivity activity;

    public VaccinationSaveObserver(VaccinationProgramActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object obj) {
        VaccinationProgramActivity activity = this.activity;
        // Observed values must be Boolean or null; any other type fails this cast.
        Boolean it = (Boolean) obj;

        AppCompatButton appCompatButton = activity.saveButton;
        if (appCompatButton != null) {
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            // A missing saveButton is reported under the name btnSave, as an uninitialized
            // property.
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
