package app.ui.animal.gallery;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.UpdateAnimalModel;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

import app.herd.uimodel.AnimalAgeModel;

/**
 * Validates identification, species and age in that order; the first blank one gets the error and
 * nothing is saved.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        String errorMessage;
        EditText errorField;
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        l.l.b.g.e(this.activity, "this$0");
        AppCompatEditText identityInput = this.activity.identityInput;
        if (identityInput != null) {
            String identification = String.valueOf(identityInput.getText());
            // The blank check is applied to the text as typed, which is never null because of
            // String.valueOf.
            if (l.q.d.i(identification)) {
                errorField = this.activity.identityInput;
                if (errorField != null) {
                    errorMessage = this.activity.getString(R.string.field_error_message, "Identifikasi");
                } else {
                    l.l.b.g.l("etIdentification");
                    throw null;
                }
            } else {
                AppCompatEditText speciesInput = this.activity.speciesInput;
                if (speciesInput != null) {
                    if (l.q.d.i(String.valueOf(speciesInput.getText()))) {
                        errorField = this.activity.speciesInput;
                        if (errorField != null) {
                            errorMessage = this.activity.getString(R.string.field_error_message, "Spesies");
                        } else {
                            l.l.b.g.l("etSpecies");
                            throw null;
                        }
                    } else {
                        AppCompatEditText ageInput = this.activity.ageInput;
                        if (ageInput != null) {
                            String age = String.valueOf(ageInput.getText());
                            if (l.q.d.i(age)) {
                                errorField = this.activity.ageInput;
                                if (errorField != null) {
                                    errorMessage = this.activity.getString(R.string.field_error_message, "Umur");
                                } else {
                                    l.l.b.g.l("etAge");
                                    throw null;
                                }
                            } else {
                                // The age is only sent when it was changed; otherwise it is cleared.
                                AnimalAgeModel previousAge;
                                AnimalAgeModel animalAgeModel;
                                // A new age model is sent only when a unit was picked and the
                                // typed age differs from the loaded one; otherwise the pending age
                                // becomes null.
                                if (this.activity.pendingSelection != null && !l.l.b.g.a(this.activity.pendingValue, age) && (previousAge = this.activity.pendingSelection) != null) {
                                    String unit = previousAge.unit;
                                    String label = previousAge.label;
                                    l.l.b.g.e(age, "value");
                                    l.l.b.g.e(unit, "unit");
                                    l.l.b.g.e(label, "label");
                                    animalAgeModel = new AnimalAgeModel(age, unit, label);
                                } else {
                                    animalAgeModel = null;
                                }
                                this.activity.pendingSelection = animalAgeModel;
                                AppCompatEditText nationalCodeInput = this.activity.nationalCodeInput;
                                if (nationalCodeInput != null) {
                                    String nationalCode = String.valueOf(nationalCodeInput.getText());
                                    // The model is also kept on the activity so the confirm and
                                    // retry dialog buttons can resend it.
                                    UpdateAnimalModel updateAnimalModel = this.activity.animalModel = new UpdateAnimalModel(this.activity.animalId, identification, nationalCode, this.activity.selectedSpecies, this.activity.sex, this.activity.pendingSelection);
                                    this.activity.getViewModel().save(updateAnimalModel);
                                    return;
                                }
                                l.l.b.g.l("etNationalCode");
                                throw null;
                            }
                        } else {
                            l.l.b.g.l("etAge");
                            throw null;
                        }
                    }
                } else {
                    l.l.b.g.l("etSpecies");
                    throw null;
                }
            }
            // Reached only from the validation branches that set both errorField and errorMessage.
            errorField.setError(errorMessage);
            return;
        }
        l.l.b.g.l("etIdentification");
        throw null;
    }

    public SaveClickListener(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
