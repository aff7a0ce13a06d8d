/*
 * Observer that enables or disables the treatment activity's save button from each Boolean the
 * observed source emits.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentButtonObserver implements Observer {
    public final TreatmentAnimalActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Boolean isEnable = (Boolean) obj;
        AppCompatButton appCompatButton = this.activity.saveButton;
        // This throws if saveButton is still unset, so values must not arrive before the activity
        // has assigned the button; the exception reports it as btnSave.
        if (appCompatButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        // Applies the emitted flag to the save button; a null edit right counts as not allowed
        appCompatButton.setEnabled(Boolean.TRUE.equals(isEnable));
    }

    public TreatmentButtonObserver(TreatmentAnimalActivity treatmentAnimalActivity) {
        this.activity = treatmentAnimalActivity;
    }
}
