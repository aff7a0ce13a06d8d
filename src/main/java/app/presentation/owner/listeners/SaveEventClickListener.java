package app.presentation.owner.listeners;

import android.content.DialogInterface;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine2.DeleteAllEventsCoroutine;
import app.event.coroutine2.DeleteAllEventsLambda;

import com.elteren.aim.presentation.owner.activity.EventActivity;
import com.elteren.aim.presentation.owner.viewmodel.EventViewModel;

/**
 * Dialog confirm handler that deletes all events: it marks the view model's event state as
 * Loading, launches a delete-all coroutine on the view model scope and dismisses the dialog.
 */
public final class SaveEventClickListener implements DialogInterface.OnClickListener {
    public final EventActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventActivity activity = this.activity;
        EventViewModel viewModel = activity.getViewModel();
        // Setting Loading before the launch means observers of eventsState show the loading state
        // before any result arrives.
        viewModel.eventsState.setValue(Resource.Loading.INSTANCE);
        CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new DeleteAllEventsCoroutine(viewModel), new DeleteAllEventsLambda(viewModel, null), 1);
        dialog.dismiss();
    }

    public SaveEventClickListener(EventActivity activity) {
        this.activity = activity;
    }
}
