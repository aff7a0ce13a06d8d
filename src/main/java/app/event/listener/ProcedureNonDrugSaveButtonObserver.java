package app.event.listener;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors the view model's validity flag onto the non-drug procedure save button's enabled state.
 */
public final class ProcedureNonDrugSaveButtonObserver implements Observer<Boolean> {

    public final ProcedureNonDrugAnimalActivity activity;

    public ProcedureNonDrugSaveButtonObserver(ProcedureNonDrugAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Boolean it) {
        ProcedureNonDrugAnimalActivity activity = this.activity;
        int defaultValue = ProcedureNonDrugAnimalActivity.DEFAULT_VALUE;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        AppCompatButton appCompatButton = activity.btnSave;

        // btnSave must be bound before the first emission, or an uninitialized-property exception
        // is thrown; a null Boolean counts as not allowed.
        if (appCompatButton != null) {
            //noinspection ConstantConditions
            appCompatButton.setEnabled(Boolean.TRUE.equals(it));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("btnSave");
            throw null;
        }
    }
}
