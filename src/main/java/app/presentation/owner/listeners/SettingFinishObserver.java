/*
 * Closes the settings screen whenever the observed boolean emits, together with the activities
 * below it in the task that share its affinity.
 */
package app.presentation.owner.listeners;

import android.app.Activity;

import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SettingFinishObserver implements Observer {

    public final SettingActivity activity;

    public SettingFinishObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Activity settingActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // The Boolean is never read, so true and false both end the activities here.
        settingActivity.finishAffinity();
    }
}
