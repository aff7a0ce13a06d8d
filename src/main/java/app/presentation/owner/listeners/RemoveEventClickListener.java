/*
 * Confirms deletion of the event shown on the detail screen: it launches a delete coroutine on the
 * view model's scope for the activity's eventId, then closes the dialog.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.presentation.owner.activity.EventDetailActivity;
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;

import app.event.coroutine.CoroutineUtils;
import app.event.coroutine2.DeleteEventCoroutine;
import app.event.coroutine2.DeleteEventLambda;

public final class RemoveEventClickListener implements DialogInterface.OnClickListener {
    public final EventDetailActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventDetailActivity activity = this.activity;
        EventDetailViewModel viewModel = activity.getViewModel();
        int eventId = activity.eventId;
        CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new DeleteEventCoroutine(viewModel, eventId), new DeleteEventLambda(viewModel, null), 1);
        // The dialog is dismissed right after launchSafely returns.
        dialog.dismiss();
    }

    public RemoveEventClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }
}
