/*
 * Shows or hides the settings screen's local-info text view from an observed boolean.
 */
package app.presentation.owner.listeners;

import android.widget.TextView;

import com.elteren.aim.presentation.owner.activity.SettingActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SettingLocalInfoObserver implements Observer {

    public final SettingActivity activity;

    public SettingLocalInfoObserver(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SettingActivity settingActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int initialIndex = SettingActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(settingActivity, "this$0");
        TextView textView = settingActivity.tvInfoLocal;
        if (textView != null) {
            // A null Boolean fails this check before any visibility change.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // true maps to VISIBLE (0) and false to GONE (8), so the hidden view takes no layout
            // space.
            textView.setVisibility(bool.booleanValue() ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvInfoLocal");
            throw null;
        }
    }
}
