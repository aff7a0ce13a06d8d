/*
 * Opens EventActivity from the settings screen when the bound view is clicked.
 */
package app.presentation.owner.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.owner.activity.EventActivity;
import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingEventClickListener implements View.OnClickListener {

    public final SettingActivity activity;

    public SettingEventClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        // The activity serves as the Context for the explicit Intent, so EventActivity starts
        // without any extras.
        Context context = settingActivity;
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, EventActivity.class));
    }
}
