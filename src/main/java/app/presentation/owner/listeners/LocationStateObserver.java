/*
 * Drives the location list screen from a Resource stream. Loading shows the initial loader.
 * Success hides it and hands the data list to the activity. Failure hides it and reports the error
 * with a retry option.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.LocationActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LocationStateObserver implements Observer {

    public final LocationActivity activity;

    public LocationStateObserver(LocationActivity locationActivity) {
        this.activity = locationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LocationActivity locationActivity = this.activity;
        Resource resource = (Resource) obj;
        int defaultId = LocationActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(locationActivity, "this$0");
        if (resource instanceof Resource.Loading) {
            locationActivity.showInitialLoading();
        } else if (resource instanceof Resource.Success) {
            locationActivity.hideInitialLoading();
            // Success data is cast to a raw List; its element type is whatever the activity's
            // showItems expects.
            locationActivity.showItems((List) ((Resource.Success) resource).data);
        } else if (resource instanceof Resource.Fail) {
            locationActivity.hideInitialLoading();
            Throwable error = ((Resource.Fail) resource).error;
            // ErrorMessageException opens the expired-token dialog instead of a snackbar and
            // returns before any retry is offered.
            if (error instanceof ErrorMessageException) {
                locationActivity.showExpiredTokenDialog();
                return;
            }
            View rootView = CoroutineUtils.getRootView(locationActivity);
            String message = error.getMessage();
            // A missing message falls back to the default error string.
            if (message == null) {
                message = locationActivity.getString(R.string.default_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
            }
            Snackbar snackbar = Snackbar.make(rootView, message, 0);
            // The retry action keeps the same failed resource, so tapping it invokes that
            // resource's onRetry callback.
            snackbar.setAction(R.string.action_retry, new LocationErrorRetryClickListener(resource));
            snackbar.show();
        }
    }
}
