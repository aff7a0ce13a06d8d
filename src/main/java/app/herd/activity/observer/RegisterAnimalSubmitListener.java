/*
 * Validates the register animal form on submit and, if every check passes, builds a
 * RegisterAnimalModel, stores it on the activity and passes it to the view model's send. The
 * checks run in order: identification text, then species (both its text and a picked species
 * object), then age unless the age field is disabled. The first failure sets an error on that
 * field and ends the click. The stored model is what the retry and save dialog listeners resend
 * later.
 */
package app.herd.activity.observer;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.RegisterAnimalModel;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

import app.herd.uimodel.AnimalAgeModel;
import app.herd.uimodel.AnimalBreedUiModel;
import app.herd.uimodel.AnimalSex;
import app.herd.uimodel.AnimalSpeciesUiModel;

public final class RegisterAnimalSubmitListener implements View.OnClickListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        AppCompatEditText ed_animal_identification = this.activity.etIdentity;
        if (ed_animal_identification != null) {
            // str holds the identification text at first. A failing branch overwrites it with the
            // error message, so it still holds the identification only on the success path.
            String str = String.valueOf(ed_animal_identification.getText());
            EditText et_animal_species = null;
            if (kotlin.text.StringsKt.isBlank(str)) {
                AppCompatEditText appCompatEditText = this.activity.etIdentity;
                if (appCompatEditText != null) {
                    str = this.activity.getString(R.string.field_error_message, "Identifikasi");
                    et_animal_species = appCompatEditText;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
                    throw null;
                }
            } else {
                AppCompatEditText ed_animal_species = this.activity.etSpecies;
                if (ed_animal_species != null) {
                    String str2 = String.valueOf(ed_animal_species.getText());
                    // Species fails when its text is blank or no species object was picked, so
                    // typed text alone does not pass.
                    if (kotlin.text.StringsKt.isBlank(str2) || this.activity.species == null) {
                        et_animal_species = this.activity.etSpecies;
                        if (et_animal_species != null) {
                            str = this.activity.getString(R.string.field_error_message, "Spesies");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
                            throw null;
                        }
                    } else {
                        AppCompatEditText ed_animal_age = this.activity.etAge;
                        if (ed_animal_age != null) {
                            String age = String.valueOf(ed_animal_age.getText());
                            // A disabled age field (unit "not available") takes no age.
                            if (!kotlin.text.StringsKt.isBlank(age) || !ed_animal_age.isEnabled()) {
                                AppCompatEditText ed_animal_national_code = this.activity.etNationalCode;
                                if (ed_animal_national_code != null) {
                                    String nationalNumber = String.valueOf(ed_animal_national_code.getText());
                                    // Breed and sex are not checked here and go into the model as
                                    // they stand on the activity.
                                    String herdId = this.activity.herdId;
                                    AnimalSpeciesUiModel species = this.activity.species;
                                    // The earlier check already ensured species is non-null; this
                                    // assertion only narrows the type.
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(species);
                                    AnimalBreedUiModel breed = this.activity.breed;
                                    AnimalSex sex = this.activity.sex;
                                    Object companion = AnimalAgeModel.Companion;
                                    Spinner sp_age_unit = this.activity.spAgeUnit;
                                    if (sp_age_unit != null) {
                                        // unit key is the 1-based position of the selected unit
                                        String unitKey = String.valueOf(sp_age_unit.getSelectedItemPosition() + 1);

                                        Spinner sp_age_unit1 = this.activity.spAgeUnit;
                                        if (sp_age_unit1 != null) {
                                            // unitValue is the display text of the selected unit.
                                            // With the age field disabled, age may be blank, yet
                                            // the unit key and value are still sent.
                                            String unitValue = sp_age_unit1.getSelectedItem().toString();

                                            AnimalAgeModel age2 = new AnimalAgeModel(age, unitKey, unitValue);
                                            // Stored before sending, so that the dialog buttons
                                            // can resend this same model after a failure.
                                            this.activity.registerAnimalModel = new RegisterAnimalModel(herdId, str, nationalNumber, species, breed, sex, age2);

                                            this.activity.getViewModel().send(this.activity.registerAnimalModel);

                                            return;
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
                            AppCompatEditText appCompatEditText2 = this.activity.etAge;
                            if (appCompatEditText2 != null) {
                                et_animal_species = appCompatEditText2;
                                // Only an enabled, blank age field gets this error.
                                str = this.activity.getString(R.string.field_error_message, "Umur");
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAge");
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
            // Every failing branch sets both et_animal_species and str before reaching this shared
            // setError.
            et_animal_species.setError(str);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
            throw null;
        }
    }

    public RegisterAnimalSubmitListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
