/*
 * Enables or disables SizeAnimalActivity's save button from each observed value, the same way as
 * the prostaglandin form: only Boolean.TRUE enables it.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SizeButtonObserver implements Observer {

    public final SizeAnimalActivity activity;

    public SizeButtonObserver(SizeAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SizeAnimalActivity this$0 = this.activity;
        final int DEFAULT_CODE = SizeAnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // saveButton must be assigned before the first value arrives; otherwise
        // UninitializedPropertyAccessException is thrown and the button does not change.
        AppCompatButton appCompatButton = this$0.saveButton;
        if (appCompatButton != null) {
            // A null edit right counts as not allowed instead of failing on unboxing.
            appCompatButton.setEnabled(Boolean.TRUE.equals(value));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
