/*
 * Keeps the disposal save button's enabled state in step with each observed value, so the button
 * follows the latest value pushed to the LiveData.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

final public class DisposalSaveObserver implements Observer {

    final private DisposalAnimalActivity activity;

    public DisposalSaveObserver(DisposalAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object obj) {
        DisposalAnimalActivity activity = this.activity;
        // The cast assumes the observed value is a Boolean; a null edit right counts as not allowed.
        Boolean it = (Boolean) obj;

        AppCompatButton appCompatButton = activity.btnSave;
        if (appCompatButton != null) {
            // Comparing through Boolean.TRUE.equals avoids unboxing the value.
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            // A null button is reported as an uninitialized btnSave property instead of being
            // skipped.
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
