/*
 * Fills the update-animal form from a loaded animal: identification, species, age, national code,
 * age unit and sex. It also records the loaded age value and unit on the activity so the save
 * click can tell whether the age changed. The age unit string is turned into a spinner position,
 * and that position decides whether the age field is enabled. Each view field must be bound on the
 * activity before a value arrives; the first missing one throws the uninitialized-property
 * exception and leaves the later fields unfilled.
 */
package app.ui.animal.gallery;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

import app.herd.uimodel.AnimalUiModel;

/**
 * Holds the update activity whose inputs, spinner and age state it writes.
 */
public final class UpdateAnimalFormBinder implements androidx.lifecycle.Observer {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onChanged(Object value) {
        int unitIndex;
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The observed value is cast to AnimalUiModel, so any other type throws
        // ClassCastException.
        AnimalUiModel animalUiModel = (AnimalUiModel) value;
        EditText identityInput = this.activity.identityInput;
        if (identityInput != null) {
            identityInput.setText(animalUiModel.identification);
            EditText speciesInput = this.activity.speciesInput;
            if (speciesInput != null) {
                speciesInput.setText(animalUiModel.species);
                EditText ageInput = this.activity.ageInput;
                if (ageInput != null) {
                    ageInput.setText(animalUiModel.age.value);
                    // pendingValue and loadedUnit keep the loaded age as a baseline, and the save
                    // click compares the typed age and the picked unit with them.
                    this.activity.pendingValue = animalUiModel.age.value;
                    this.activity.loadedUnit = animalUiModel.age.unit;
                    EditText nationalCodeInput = this.activity.nationalCodeInput;
                    if (nationalCodeInput != null) {
                        nationalCodeInput.setText(animalUiModel.nationalCode);
                        // Age units are numbered from 1; fall back to the first entry.
                        Integer unitNumber = kotlin.text.StringsKt.toIntOrNull(animalUiModel.age.unit);
                        int selection = 0;
                        // Example: unit "3" selects index 2, while "0", "-4" or non-numeric text
                        // selects index 0.
                        if (!(unitNumber == null || (unitIndex = unitNumber.intValue() - 1) < 0)) {
                            selection = unitIndex;
                        }
                        Spinner spinner = this.activity.ageUnitSpinner;
                        if (spinner != null) {
                            // Setting the selection may fire the unit listener, which replaces the
                            // activity's pending age selection with this unit.
                            spinner.setSelection(selection);
                            // The sex is stored before its radio button is checked, and checking
                            // it also notifies the group's change listener if one is registered.
                            this.activity.sex = animalUiModel.sexType;
                            UpdateAnimalActivity updateAnimalActivity = this.activity;
                            Spinner ageUnitSpinner = updateAnimalActivity.ageUnitSpinner;
                            if (ageUnitSpinner != null) {
                                // The position is read back from the spinner rather than reusing
                                // the computed selection.
                                int selectedItemPosition = ageUnitSpinner.getSelectedItemPosition();
                                String[] ageUnits = this.activity.ageUnits;
                                if (ageUnits != null) {
                                    // The age input is disabled only when the last unit is
                                    // selected; this must run after setSelection so it reads the
                                    // new position.
                                    updateAnimalActivity.setAgeNotAvailable(selectedItemPosition == ageUnits.length - 1);
                                    // Ordinal 0 maps to the male button, 1 to female and 2 to not
                                    // available; any other ordinal throws
                                    // NoWhenBranchMatchedException.
                                    int ordinal = this.activity.sex.ordinal();
                                    int radioButtonId;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal == 2) {
                                                radioButtonId = R.id.rb_not_available;
                                            } else {
                                                throw new kotlin.NoWhenBranchMatchedException();
                                            }
                                        } else {
                                            radioButtonId = R.id.rb_female;
                                        }
                                    } else {
                                        radioButtonId = R.id.rb_male;
                                    }
                                    ((AppCompatRadioButton) this.activity.findViewById(radioButtonId)).setChecked(true);
                                    return;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ageUnits");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("spAgeUnit");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("spAgeUnit");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etNationalCode");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAge");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
        throw null;
    }

    public UpdateAnimalFormBinder(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
