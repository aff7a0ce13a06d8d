/*
 * Stateless dialog button handler that only dismisses its dialog; the shared INSTANCE can serve
 * many dialogs.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

public final class EventDetailDismissListener implements DialogInterface.OnClickListener {
    public static final EventDetailDismissListener INSTANCE = new EventDetailDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
