/*
 * Stateless dialog button handler that closes its dialog whichever button fired; the shared
 * INSTANCE can be reused.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

public final class EventDismissListener implements DialogInterface.OnClickListener {
    public static final EventDismissListener INSTANCE = new EventDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
