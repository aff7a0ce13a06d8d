/*
 * Stateless negative-button handler that only dismisses its dialog; DrawerItemSelectedListener
 * uses it for the No button of the logout dialog.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.presentation.owner.activity.MainActivity;

public final class MainDismissListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final MainDismissListener instance = new MainDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultCode = MainActivity.DEFAULT_CODE;
        dialogInterface.dismiss();
    }
}
