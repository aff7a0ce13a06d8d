/*
 * Enables the birth screen's save button only while the observed Boolean is true, and each new
 * emission applies the state again; the button must be bound before the first emission arrives.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BirthSaveButtonObserver implements Observer<Boolean> {

    public final BirthAnimalActivity activity;

    public BirthSaveButtonObserver(BirthAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Boolean it) {
        BirthAnimalActivity activity = this.activity;
        int noId = BirthAnimalActivity.NO_ID;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatButton appCompatButton = activity.btnSave;

        if (appCompatButton != null) {
            // A null edit right counts as not allowed instead of failing on unboxing.
            //noinspection ConstantConditions
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            // Reached only when btnSave was never assigned, so the emission fails loudly instead
            // of being dropped.
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
