/*
 * Turns the prostaglandin save button on or off from each observed value: only Boolean.TRUE
 * enables it, so false, null or any non-Boolean value leaves it disabled.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProstaglandinButtonObserver implements Observer {

    public final ProstaglandinAnimalActivity activity;

    public ProstaglandinButtonObserver(ProstaglandinAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        ProstaglandinAnimalActivity this$0 = this.activity;
        final int DEFAULT_VALUE = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // btnSave must be set before the observer receives a value; otherwise the property check
        // throws UninitializedPropertyAccessException.
        AppCompatButton appCompatButton = this$0.btnSave;
        if (appCompatButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        // A null edit right counts as not allowed instead of failing on unboxing.
        appCompatButton.setEnabled(Boolean.TRUE.equals(value));
    }
}
