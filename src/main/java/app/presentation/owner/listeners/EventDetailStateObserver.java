/*
 * Maps each state of a Resource stream onto the event detail screen. Loading switches the
 * activity's loading state on. Success switches it off and closes the screen. Failure switches it
 * off and reports the error.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.EventDetailActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class EventDetailStateObserver implements Observer {

    public final EventDetailActivity activity;

    public EventDetailStateObserver(EventDetailActivity eventDetailActivity) {
        this.activity = eventDetailActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        EventDetailActivity eventDetailActivity = this.activity;
        Resource resource = (Resource) obj;
        int defaultId = EventDetailActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(eventDetailActivity, "this$0");
        // Values that are none of these three subtypes are ignored.
        if (resource instanceof Resource.Loading) {
            eventDetailActivity.updateLoading(true);
        } else if (resource instanceof Resource.Success) {
            eventDetailActivity.updateLoading(false);
            eventDetailActivity.finish();
        } else if (resource instanceof Resource.Fail) {
            eventDetailActivity.updateLoading(false);
            Throwable error = ((Resource.Fail) resource).error;
            // ErrorMessageException is handled by showing the expired-token dialog instead of a
            // snackbar, and the method returns early.
            if (error instanceof ErrorMessageException) {
                eventDetailActivity.showExpiredTokenDialog();
                return;
            }
            View rootView = CoroutineUtils.getRootView(eventDetailActivity);
            String message = error.getMessage();
            // Errors with no message fall back to the default error string, so the snackbar never
            // receives null text.
            if (message == null) {
                message = eventDetailActivity.getString(R.string.default_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
            }
            Snackbar.make(rootView, message, 0).show();
        }
    }
}
