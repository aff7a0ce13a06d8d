package app.presentation.owner.listeners;

import android.widget.TextView;

import com.elteren.aim.presentation.owner.activity.SettingActivity;

/**
 * Shows the local info text when the flag is true and hides it with GONE (8) so it takes no space.
 */
public final class SettingLocalInfoObserver implements h.p.r {

    public final SettingActivity activity;

    public SettingLocalInfoObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void a(Object obj) {
        SettingActivity settingActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        l.l.b.g.e(settingActivity, "this$0");
        TextView textView = settingActivity.tvInfoLocal;
        if (textView != null) {
            l.l.b.g.d(bool, "it");
            textView.setVisibility(bool.booleanValue() ? 0 : 8);
        } else {
            l.l.b.g.l("tvInfoLocal");
            throw null;
        }
    }
}
