package app.presentation.owner.listeners;

import android.app.Activity;

import com.elteren.aim.presentation.owner.activity.SettingActivity;

/**
 * Closes the settings screen and every activity below it in the same task, whatever value is
 * observed.
 */
public final class SettingFinishObserver implements h.p.r {

    public final SettingActivity activity;

    public SettingFinishObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void a(Object obj) {
        Activity settingActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        l.l.b.g.e(settingActivity, "this$0");
        settingActivity.finishAffinity();
    }
}
