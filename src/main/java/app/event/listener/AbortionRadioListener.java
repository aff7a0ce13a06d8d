/*
 * Maps the checked radio button on the abortion screen to a trimester string kept on the activity.
 */
package app.event.listener;

import android.widget.RadioGroup;

import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;

public final class AbortionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final AbortionAnimalActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        AbortionAnimalActivity activity = this.activity;
        String trimester;
        switch (checkedId) {
            case R.id.rb_1:
                trimester = "1";
                break;
            case R.id.rb_2:
                trimester = "2";
                break;
            case R.id.rb_3:
                trimester = "3";
                break;
            // Any other id, including -1 when the group's check is cleared, returns early and
            // keeps the previous trimester.
            default:
                return;
        }
        activity.trimester = trimester;
    }

    public AbortionRadioListener(AbortionAnimalActivity activity) {
        this.activity = activity;
    }
}
