/*
 * Submits the shown event from the detail screen: it flags sendEventState as Loading and launches
 * a send coroutine on the view model scope with the activity's eventId and the event model
 * captured when the listener was built.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.elteren.aim.presentation.owner.activity.EventDetailActivity;
import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.event.coroutine2.SendEventCoroutine;
import app.event.coroutine2.SendEventLambda;
import app.herd.uimodel.EventUiModel;

public final class SubmitEventClickListener implements View.OnClickListener {
    public final EventDetailActivity activity;
    public final EventUiModel uiModel;

    @Override
    public final void onClick(View view) {
        EventDetailActivity activity = this.activity;
        EventUiModel uiModel = this.uiModel;
        EventDetailViewModel viewModel = activity.getViewModel();
        int eventId = activity.eventId;
        // Loading is set before the launch so observers of sendEventState show progress before the
        // result is posted.
        viewModel.sendEventState.setValue(Resource.Loading.INSTANCE);
        CoroutineUtils.launchSafely(viewModel.coroutineScope, null, new SendEventCoroutine(viewModel, eventId, uiModel), new SendEventLambda(viewModel, null), 1);
    }

    /**
     * uiModel is fixed at construction, so a changed event needs a new listener.
     */
    public SubmitEventClickListener(EventDetailActivity activity, EventUiModel uiModel) {
        this.activity = activity;
        this.uiModel = uiModel;
    }
}
