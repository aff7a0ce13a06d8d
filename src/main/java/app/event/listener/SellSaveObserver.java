/*
 * Each value pushed to the observed LiveData resets the sell save button, so the button reflects
 * only the newest value.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.SellAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors a Boolean LiveData onto the sell save button's enabled state; a null value counts as
 * not allowed.
 */
final public class SellSaveObserver implements Observer {

    final private SellAnimalActivity activity;

    public SellSaveObserver(SellAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object obj) {
        SellAnimalActivity activity = this.activity;
        // Observed values must be Boolean or null; any other type fails this cast.
        Boolean it = (Boolean) obj;

        AppCompatButton appCompatButton = activity.btnSave;
        if (appCompatButton != null) {
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            // A null button is reported as an uninitialized btnSave property instead of being
            // skipped.
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
