package app.ui.animal.gallery;

import android.view.View;
import android.widget.AdapterView;

import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

import app.herd.uimodel.AnimalAgeModel;

/**
 * Tracks the chosen age unit and enables the age input only for the last unit.
 */
public final class AgeUnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final UpdateAnimalActivity activity;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        UpdateAnimalActivity updateAnimalActivity = this.activity;
        String[] ageUnits = updateAnimalActivity.ageUnits;
        if (ageUnits != null) {
            // The last unit entry, not available, disables the age input.
            updateAnimalActivity.setAgeNotAvailable(position == ageUnits.length - 1);
            // The unit is stored 1-based as text, the reverse of the form binder's minus one; the
            // value is left empty until a save fills it.
            // The chosen entry goes with it as the unit's label.
            this.activity.pendingSelection = new AnimalAgeModel("", String.valueOf(position + 1), ageUnits[position]);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ageUnits");
        throw null;
    }

    public AgeUnitSelectedListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
