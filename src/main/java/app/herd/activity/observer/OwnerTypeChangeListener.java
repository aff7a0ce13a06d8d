/*
 * Maps the owner identity radio buttons to a PhoneType on the edit owner activity, then asks the
 * activity to refresh its identity fields.
 */
package app.herd.activity.observer;

import android.widget.RadioGroup;

import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;

import i.d.a.j.e.codes.PhoneType;

public final class OwnerTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditOwnerActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // Any other checked id, including -1 when the group is cleared, leaves identityType as it
        // was.
        switch (checkedId) {
            case R.id.rb_other :
                this.activity.identityType = PhoneType.AnyNumber;
                break;
            case R.id.rb_phone :
                this.activity.identityType = PhoneType.Phone;
                break;
        }
        // Runs after every change, even when identityType did not change, so the fields are
        // redrawn from the current type.
        this.activity.updateIdentityFields();
    }

    public OwnerTypeChangeListener(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
