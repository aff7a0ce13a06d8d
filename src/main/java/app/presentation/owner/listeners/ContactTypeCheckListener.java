/*
 * Keeps the herd registration screen's chosen contact type in step with its radio group, then
 * refreshes which phone input is shown.
 */
package app.presentation.owner.listeners;

import android.widget.RadioGroup;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import i.d.a.j.e.codes.PhoneType;

public final class ContactTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final RegisterHerdActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RegisterHerdActivity activity = this.activity;
        // Only the two known buttons change phoneType; any other id keeps the previous type.
        switch (checkedId) {
            case R.id.rb_other:
                activity.phoneType = PhoneType.AnyNumber;
                break;
            case R.id.rb_phone:
                activity.phoneType = PhoneType.Phone;
                break;
            default:
                break;
        }
        // Runs on every check change, unmatched ids included, so visibility follows the current
        // phoneType.
        activity.updatePhoneInputVisibility();
    }

    public ContactTypeCheckListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }
}
