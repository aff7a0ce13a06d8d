/*
 * Enables or disables the mating screen's save button for each value it observes. The button must
 * already be set up, or the first value throws UninitializedPropertyAccessException.
 */
package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MatingButtonStateObserver implements Observer {
    public final MatingAnimalActivity activity;

    public MatingButtonStateObserver(MatingAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object enabled) {
        MatingAnimalActivity activity = this.activity;
        int index = MatingAnimalActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only Boolean.TRUE enables the button; false and any value that is not a Boolean disable
        // it.
        AppCompatButton dd = activity.btnSave;
        if (dd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
        // A null edit right counts as not allowed instead of failing on unboxing.
        dd.setEnabled(Boolean.TRUE.equals(enabled));
    }
}
