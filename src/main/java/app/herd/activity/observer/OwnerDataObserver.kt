/*
 * Fills the edit-owner form from each emitted herd UI model. It copies the text fields and
 * overwrites the activity's location and identityType. For Phone or AnyNumber identities it checks
 * the matching radio button and writes the number into that type's own field; any other type
 * checks nothing and fills neither field. Only then does it refresh the identity fields, attach
 * the type-change listener and set whether saving is allowed.
 */
package app.herd.activity.observer

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.Observer
import app.herd.uimodel.HerdUiModel
import i.d.a.j.e.codes.PhoneType
import com.elteren.aim.R
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity

class OwnerDataObserver(
    private val activity: EditOwnerActivity
) : Observer<HerdUiModel> {

    override fun onChanged(value: HerdUiModel) = with(activity) {
        etOwnerName.setText(value.name)
        etRegion.setText(value.location.label)
        etEmail.setText(value.email)
        etNik.setText(value.nik)
        etAddress.setText(value.address)
        etNationalCode.setText(value.nationalCode)
        location = value.location
        identityType = value.identity.type
        when (identityType) {
            PhoneType.Phone -> R.id.rb_phone to etPhone
            PhoneType.AnyNumber -> R.id.rb_other to etAnyNumber
            else -> null
        }?.let { (id, edittext) ->
            findViewById<AppCompatRadioButton>(id)!!.isChecked = true
            val identity = value.identity
            // Example: a Phone identity "6281234" is shown as "81234", while an AnyNumber identity
            // "6281234" stays unchanged.
            var number = identity.number
            // Phone numbers are shown without the "62" country code prefix
            number = if (
                identity.type == PhoneType.Phone &&
                number.startsWith("62")
            ) number.substring(2) else number
            edittext.setText(number)
        }
        updateIdentityFields()
        rgIdentityNumber.setOnCheckedChangeListener(OwnerTypeChangeListener(activity))
        // While allowEdit has no value yet, the save button stays disabled.
        btnSave.isEnabled = getViewModel().allowEdit.value ?: false
    }
}
