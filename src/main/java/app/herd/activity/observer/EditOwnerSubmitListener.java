/*
 * Validates the edit owner form on submit and, if every check passes, builds a HerdModel and hands
 * it to the view model's sendOwner. The checks run in a fixed order: owner name, then the identity
 * number field picked by identityType, then the phone format when the type is Phone, then the
 * region text. The first failure sets an error on that field and ends the click. The built model
 * is stored in the activity's herdModel so that the retry and save dialog listeners can resend it.
 * Each view field read here must already be bound, or the lateinit check throws.
 */
package app.herd.activity.observer;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;

import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.LocationUiModel;
import i.d.a.j.e.codes.PhoneType;

public final class EditOwnerSubmitListener implements View.OnClickListener {
    public final EditOwnerActivity activity;

    @Override
    public final void onClick(View view) {
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Every activity view field read in this method is a lateinit property; a null one throws
        // UninitializedPropertyAccessException rather than skipping the check.
        AppCompatEditText ed_owner_name = this.activity.etOwnerName;
        if (ed_owner_name != null) {
            String ownerName = String.valueOf(ed_owner_name.getText());
            // Each failing branch sets both failedText and errorField, then falls through to the
            // single setError call at the end.
            String failedText;
            AppCompatEditText errorField = null;
            if (kotlin.text.StringsKt.isBlank(ownerName)) {
                AppCompatEditText appCompatEditText = this.activity.etOwnerName;
                if (appCompatEditText != null) {
                    // A blank owner name is the first check, so later fields are not examined
                    // until it is filled.
                    failedText = this.activity.getString(R.string.field_error_message, "Nama Pemilik");
                    errorField = appCompatEditText;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etOwnerName");
                    throw null;
                }
            } else {
                // Ordinal 0 takes etPhone and ordinal 1 takes etAnyNumber; any other ordinal
                // leaves errorField null.
                int ordinal = this.activity.identityType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        AppCompatEditText identityField = this.activity.etAnyNumber;
                        if (identityField != null) {
                            errorField = identityField;
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAnyNumber");
                            throw null;
                        }
                    }
                } else {
                    AppCompatEditText identityField2 = this.activity.etPhone;
                    if (identityField2 != null) {
                        errorField = identityField2;
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhone");
                        throw null;
                    }
                }
                // Without an identity field the number is blank, so nothing is sent.
                String identityNumber = String.valueOf(errorField == null ? "" : errorField.getText());
                // A blank identity number puts the missing-value message on whichever identity
                // field was chosen.
                if (kotlin.text.StringsKt.isBlank(identityNumber)) {
                    if (errorField == null) {
                        return;
                    }
                    failedText = this.activity.getString(R.string.field_error_message, "Nomor Identitas");
                } else if (this.activity.identityType != PhoneType.Phone || CoroutineUtils.isValidPhoneNumber(identityNumber)) {
                    AppCompatEditText ed_address_name = this.activity.etRegion;
                    if (ed_address_name != null) {
                        String regionText = String.valueOf(ed_address_name.getText());
                        // A blank region text fails with the field error on etRegion, even though
                        // the values sent come from the picked location.
                        if (!kotlin.text.StringsKt.isBlank(regionText)) {
                            String phoneNumber = identityNumber;
                            if (this.activity.identityType == PhoneType.Phone) {
                                // For Phone, "62" is prepended, so a typed 81234567 is sent as
                                // 6281234567; other identity types are sent as typed.
                                phoneNumber = kotlin.jvm.internal.Intrinsics.stringPlus("62", identityNumber);
                            }
                            AppCompatEditText ed_ID_Number = this.activity.etNik;
                            if (ed_ID_Number != null) {
                                String iDNumber = String.valueOf(ed_ID_Number.getText());
                                AppCompatEditText ed_address = this.activity.etAddress;
                                if (ed_address != null) {
                                    String address = String.valueOf(ed_address.getText());
                                    AppCompatEditText et_national_code = this.activity.etNationalCode;
                                    if (et_national_code != null) {
                                        String national_code = String.valueOf(et_national_code.getText());
                                        String herdId = this.activity.herdId;
                                        PhoneType ownerIdentityType = this.activity.identityType;
                                        // Blank etNik text becomes null, as do a blank address and
                                        // a blank national code below; email, however, is sent as
                                        // typed, even when empty.
                                        String iDNumber2 = kotlin.text.StringsKt.isBlank(iDNumber) ? null : iDNumber;
                                        LocationUiModel location = this.activity.location;
                                        // Region label and id come from the picked location, not
                                        // from the etRegion text. With no picked location, both
                                        // become empty strings even though the region text passed
                                        // its check.
                                        String region = location == null ? null : location.label;
                                        if (region == null) {
                                            region = "";
                                        }
                                        String regionId = location == null ? null : location.id;
                                        if (regionId == null) {
                                            regionId = "";
                                        }
                                        AppCompatEditText emailField = this.activity.etEmail;
                                        if (emailField != null) {
                                            String email = String.valueOf(emailField.getText());
                                            String address2 = kotlin.text.StringsKt.isBlank(address) ? null : address;
                                            String national_code2 = kotlin.text.StringsKt.isBlank(national_code) ? null : national_code;

                                            // Stored on the activity before sending, so that the
                                            // dialog buttons can resend this same model after a
                                            // failure.
                                            this.activity.herdModel = new HerdModel(herdId, ownerName, ownerIdentityType, phoneNumber, regionId, region, iDNumber2, null, email, national_code2, address2);
                                            this.activity.getViewModel().sendOwner(this.activity.herdModel);

                                            return;
                                        }
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                                        throw null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etNationalCode");
                                    throw null;
                                }
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etAddress");
                                throw null;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etNik");
                            throw null;
                        }
                        AppCompatEditText failedView = this.activity.etRegion;
                        if (failedView != null) {
                            errorField = failedView;
                            failedText = this.activity.getString(R.string.field_error_message, "Nama Desa");
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etRegion");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etRegion");
                        throw null;
                    }
                } else if (errorField == null) {
                    return;
                } else {
                    // A non-blank phone number that fails isValidPhoneNumber gets the number
                    // validation message instead of the missing-field one.
                    failedText = this.activity.getString(R.string.validate_number_error_message);
                }
            }
            errorField.setError(failedText);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etOwnerName");
            throw null;
        }
    }

    public EditOwnerSubmitListener(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
