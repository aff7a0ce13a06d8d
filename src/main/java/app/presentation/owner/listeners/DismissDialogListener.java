/*
 * Dialog button handler that only dismisses the dialog it is attached to, whichever button was
 * pressed.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.presentation.owner.activity.SettingActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so this single instance can be shared by every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int initialIndex = SettingActivity.INITIAL_INDEX;
        dialogInterface.dismiss();
    }
}
