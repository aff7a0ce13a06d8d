package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the view model's validity flag onto the weight save button's enabled state.
 */
public final class WeightSaveButtonObserver implements Observer<Boolean> {

    public final WeightAnimalActivity activity;

    public WeightSaveButtonObserver(WeightAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Boolean it) {
        WeightAnimalActivity activity = this.activity;
        int defaultValue = WeightAnimalActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        AppCompatButton appCompatButton = activity.saveButton;

        // btnSave must be bound before any emission, or an uninitialized-property exception is
        // thrown; a null value counts as not allowed.
        if (appCompatButton != null) {
            //noinspection ConstantConditions
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
