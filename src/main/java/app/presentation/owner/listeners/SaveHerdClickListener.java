/*
 * Validates the herd registration form on click and, when each required check passes, builds a
 * HerdModel, stores it on the activity and hands it to the view model's sendHerd. Checks run in
 * order: owner name, the contact field chosen by phoneType, phone number format for the Phone
 * type, then region; the first failure sets an error on its field and stops.
 */
package app.presentation.owner.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.LocationUiModel;
import i.d.a.j.e.codes.PhoneType;

import kotlin.text.StringsKt;

public final class SaveHerdClickListener implements View.OnClickListener {
    public final RegisterHerdActivity activity;

    @Override
    public final void onClick(View view) {
        RegisterHerdActivity activity = this.activity;
        String ownerName = String.valueOf(activity.etOwnerName.getText());
        AppCompatEditText field;
        String error;
        if (StringsKt.isBlank(ownerName)) {
            field = activity.etOwnerName;
            error = activity.getString(R.string.field_error_message, "Nama Pemilik");
        } else {
            // The contact field depends on the selected identity type
            int ordinal = activity.phoneType.ordinal();
            // Ordinal 0 uses etPhone and ordinal 1 uses etAnyNumber; any other ordinal leaves
            // field null.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    field = null;
                } else {
                    field = activity.etAnyNumber;
                }
            } else {
                field = activity.etPhone;
            }
            String contact = String.valueOf(field == null ? null : field.getText());
            if (StringsKt.isBlank(contact)) {
                // With no field there is nowhere to show the error, so the click ends without one.
                if (field == null) {
                    return;
                }
                error = activity.getString(R.string.field_error_message, "Nomor Identitas");
            } else if (activity.phoneType == PhoneType.Phone && !CoroutineUtils.isValidPhoneNumber(contact)) {
                if (field == null) {
                    return;
                }
                error = activity.getString(R.string.validate_number_error_message);
            } else {
                // Region is the last required field; a blank region falls through to set the error
                // on etRegion.
                if (!StringsKt.isBlank(String.valueOf(activity.etRegion.getText()))) {
                    // Phone numbers get the 62 prefix, so 8123 is sent as 628123; other types are
                    // sent as typed.
                    String phoneNumber = activity.phoneType == PhoneType.Phone ? "62" + contact : contact;
                    String nik = String.valueOf(activity.etNik.getText());
                    String address = String.valueOf(activity.etAddress.getText());
                    String nationalCode = String.valueOf(activity.etNationalCode.getText());
                    PhoneType identityType = activity.phoneType;
                    // NIK, address and national code become null when blank, while email is kept
                    // as typed even if empty.
                    String nikOrNull = StringsKt.isBlank(nik) ? null : nik;
                    LocationUiModel location = activity.selectedLocation;
                    // Without a selected location, its label and id are sent as empty strings.
                    String label = location == null ? null : location.label;
                    String locationLabel = label != null ? label : "";
                    String id = location == null ? null : location.id;
                    String locationId = id != null ? id : "";
                    String currentLocation = activity.locationManager.getCurrentLocation();
                    String email = String.valueOf(activity.etEmail.getText());
                    String addressOrNull = StringsKt.isBlank(address) ? null : address;
                    String nationalCodeOrNull = StringsKt.isBlank(nationalCode) ? null : nationalCode;
                    // The model is also kept in activity.herdModel, which the registration
                    // observer clears on success.
                    HerdModel herd = activity.herdModel = new HerdModel(null, ownerName, identityType, phoneNumber, locationId, locationLabel, nikOrNull, currentLocation, email, nationalCodeOrNull, addressOrNull);
                    activity.getViewModel().sendHerd(herd);
                    return;
                }
                field = activity.etRegion;
                error = activity.getString(R.string.field_error_message, "Nama Desa");
            }
        }
        // Reached only after a failed check; every path that gets here has set field to a non-null
        // input.
        field.setError(error);
    }

    public SaveHerdClickListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }
}
