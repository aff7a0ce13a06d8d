/*
 * Stateless cancel-button handler that only dismisses its dialog; one shared instance is enough
 * because it holds no state.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.presentation.owner.activity.SettingActivity;

public final class SettingDismissListener implements DialogInterface.OnClickListener {

    public static final SettingDismissListener instance = new SettingDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultId = SettingActivity.INITIAL_INDEX;
        dialogInterface.dismiss();
    }
}
