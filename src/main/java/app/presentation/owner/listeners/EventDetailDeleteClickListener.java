/*
 * Opens the delete confirmation dialog on the event detail screen. The dialog is built once and
 * cached on the activity's deleteAllDialog field, so later clicks reuse it. Its yes button hands
 * off to a RemoveEventClickListener bound to the same activity, and its cancel button goes to the
 * shared EventDetailDismissListener.
 */
package app.presentation.owner.listeners;

import android.app.Dialog;
import android.view.View;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.EventDetailActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class EventDetailDeleteClickListener implements View.OnClickListener {

    public final EventDetailActivity activity;

    public EventDetailDeleteClickListener(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        EventDetailActivity eventDetailActivity = this.activity;
        int defaultId = EventDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(eventDetailActivity, "this$0");
        // Lazy creation: only the first click builds the dialog, and afterwards the cached
        // instance keeps the listeners it was built with.
        if (eventDetailActivity.deleteAllDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(eventDetailActivity);
            String string = eventDetailActivity.getString(R.string.warning);
            builder.setTitle(string);
            builder.setMessage(eventDetailActivity.getString(R.string.message_local_storage_delete));
            builder.setPositiveButton(eventDetailActivity.getString(R.string.action_yes), new RemoveEventClickListener(eventDetailActivity));
            builder.setNegativeButton(eventDetailActivity.getString(R.string.action_cancel), EventDetailDismissListener.INSTANCE);
            AlertDialog alertDialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(this)\n          \u2026                .create()");
            eventDetailActivity.deleteAllDialog = alertDialog;
        }
        Dialog dialog = eventDetailActivity.deleteAllDialog;
        if (dialog != null) {
            // Showing only when the dialog is not already visible makes repeated taps harmless.
            if (!dialog.isShowing()) {
                Dialog dialogToShow = eventDetailActivity.deleteAllDialog;
                if (dialogToShow != null) {
                    dialogToShow.show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteAllDialog");
                    throw null;
                }
            }
        } else {
            // A null cached dialog at this point ends the click with Kotlin's
            // uninitialized-property exception naming the field.
            Intrinsics.throwUninitializedPropertyAccessException("deleteAllDialog");
            throw null;
        }
    }
}
