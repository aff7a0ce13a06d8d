/*
 * Validates the update-animal form when save is clicked and, if it passes, builds the update model
 * and hands it to the view model. Identification, species and age are checked in that order. The
 * first blank one gets an error on its field and the method stops there, so only one error shows
 * at a time. The age check is skipped while the age field is disabled. On success the built model
 * is also stored on the activity, where the retry and confirm buttons of the failure dialog reuse
 * it.
 */
package app.ui.animal.gallery;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.UpdateAnimalModel;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

import app.herd.uimodel.AnimalAgeModel;

/**
 * Holds the update activity whose inputs and pending age state it reads and writes.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        String errorMessage;
        EditText errorField;
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        AppCompatEditText identityInput = this.activity.identityInput;
        if (identityInput != null) {
            String identification = String.valueOf(identityInput.getText());
            // isBlank treats whitespace-only text as empty, so text of only spaces fails the
            // check.
            if (kotlin.text.StringsKt.isBlank(identification)) {
                errorField = this.activity.identityInput;
                if (errorField != null) {
                    // The second argument fills the field's name into the shared error message
                    // resource.
                    errorMessage = this.activity.getString(R.string.field_error_message, "Identifikasi");
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
                    throw null;
                }
            } else {
                AppCompatEditText speciesInput = this.activity.speciesInput;
                if (speciesInput != null) {
                    // Species text is only checked for blankness here. The species that is sent
                    // comes from selectedSpecies, not from this field.
                    if (kotlin.text.StringsKt.isBlank(String.valueOf(speciesInput.getText()))) {
                        errorField = this.activity.speciesInput;
                        if (errorField != null) {
                            errorMessage = this.activity.getString(R.string.field_error_message, "Spesies");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
                            throw null;
                        }
                    } else {
                        AppCompatEditText ageInput = this.activity.ageInput;
                        if (ageInput != null) {
                            String age = String.valueOf(ageInput.getText());
                            // A disabled age field (unit "not available") takes no age.
                            if (kotlin.text.StringsKt.isBlank(age) && ageInput.isEnabled()) {
                                errorField = this.activity.ageInput;
                                if (errorField != null) {
                                    errorMessage = this.activity.getString(R.string.field_error_message, "Umur");
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAge");
                                    throw null;
                                }
                            } else {
                                // The age is only sent when it was changed; otherwise it is cleared.
                                AnimalAgeModel previousAge;
                                AnimalAgeModel animalAgeModel;
                                // A new age model is sent only when a unit was picked and the
                                // typed age or unit differs from the loaded one; otherwise the pending age
                                // becomes null.
                                if (this.activity.pendingSelection != null && (!kotlin.jvm.internal.Intrinsics.areEqual(this.activity.pendingValue, age) || !this.activity.pendingSelection.unit.equals(this.activity.loadedUnit)) && (previousAge = this.activity.pendingSelection) != null) {
                                    // The unit and label come from the spinner pick, and only the
                                    // value is replaced by the typed age.
                                    String unit = previousAge.unit;
                                    String label = previousAge.label;
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(age, "value");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
                                    animalAgeModel = new AnimalAgeModel(age, unit, label);
                                } else {
                                    animalAgeModel = null;
                                }
                                // The pending selection is overwritten on every save that passes
                                // the checks, including with null, so a second save without a new
                                // unit pick sends no age.
                                this.activity.pendingSelection = animalAgeModel;
                                AppCompatEditText nationalCodeInput = this.activity.nationalCodeInput;
                                if (nationalCodeInput != null) {
                                    // The national code is not checked and may be blank.
                                    String nationalCode = String.valueOf(nationalCodeInput.getText());
                                    // The model combines the typed identification and national
                                    // code with the species, sex and age the activity already
                                    // holds, and it is stored on the activity before saving.
                                    UpdateAnimalModel updateAnimalModel = this.activity.animalModel = new UpdateAnimalModel(this.activity.animalId, identification, nationalCode, this.activity.selectedSpecies, this.activity.sex, this.activity.pendingSelection);
                                    this.activity.getViewModel().save(updateAnimalModel);
                                    return;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etNationalCode");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAge");
                            throw null;
                        }
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
                    throw null;
                }
            }
            // Reached only from the three blank-field branches, each of which has set errorField
            // and errorMessage.
            errorField.setError(errorMessage);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
        throw null;
    }

    public SaveClickListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
