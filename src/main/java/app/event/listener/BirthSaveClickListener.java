/*
 * Validates the birth form on a save click and, if it passes, builds an EventBirthModel, keeps it
 * on the activity and sends it to the view model. Identification is checked first, then birth
 * date. The first blank field gets an error and the click stops there, so each click sets at most
 * one error. The kept model is what the confirmation dialog listener later reads.
 */
package app.event.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.EventBirthModel;
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

import app.herd.uimodel.AnimalSex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final public class BirthSaveClickListener implements View.OnClickListener {

    final private BirthAnimalActivity activity;

    public BirthSaveClickListener(BirthAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BirthAnimalActivity activity = this.activity;
        String identification = String.valueOf(activity.etIdentity.getText());
        String identificationMessage = activity.getString(R.string.field_error_message, "Identifikasi");
        // isBlank treats whitespace-only text as blank, so "  " fails just like an empty field.
        boolean isBlankIdentification = StringsKt.isBlank(identification);
        if (isBlankIdentification) {
            AppCompatEditText appCompatEditText = activity.etIdentity;
            if (appCompatEditText != null) {
                appCompatEditText.setError(identificationMessage);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
                throw null;
            }
        }
        String birthDate = String.valueOf(activity.etBirthDate.getText());
        String birthDateMessage = activity.getString(R.string.field_error_message, "Tanggal Kelahiran");
        boolean isBlankBirthDate = StringsKt.isBlank(birthDate);
        if (!isBlankBirthDate) {
            String animalId = activity.animalId;
            AnimalSex sex = activity.sex;
            // Only the rb_life button counts as born living; any other checked id, including -1
            // when nothing is checked, gives false.
            int livingValueId = activity.rgBirth.getCheckedRadioButtonId();
            boolean isBornLiving = false;
            if ((livingValueId == R.id.rb_life ? true : isBornLiving) == true) {
                isBornLiving = true;
            }
            // The model is stored on the activity before it is sent, so a later confirmation can
            // reuse the same values.
            EventBirthModel eventModel = activity.birthModel = new EventBirthModel(animalId, isBornLiving, sex, identification, birthDate);
            activity.getViewModel().send(eventModel);
            return;
        } else {
            AppCompatEditText appCompatEditText = activity.etBirthDate;
            if (appCompatEditText != null) {
                appCompatEditText.setError(birthDateMessage);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etBirthDate");
                throw null;
            }
        }

    }
}
