/*
 * Renders the breed list screen from a stream of Resource states. Loading shows the initial
 * loading indicator. Success hides the indicator and hands the list to the activity. Failure hides
 * the indicator and then either opens the expired-token dialog or shows a snackbar whose retry
 * action calls the failure's own retry callback.
 */
package app.herd.activity.observer;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.BreedActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.List;

public final class BreedStateObserver implements androidx.lifecycle.Observer {
    public final BreedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BreedActivity breedActivity = this.activity;
        Resource state = (Resource) obj;
        int defaultInt = BreedActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(breedActivity, "this$0");
        if (state instanceof Resource.Loading) {
            breedActivity.showInitialLoading();
        } else if (state instanceof Resource.Success) {
            breedActivity.hideInitialLoading();
            // The Success payload is cast to List, so the breed view model must publish a list
            // here.
            breedActivity.showItems((List) ((Resource.Success) state).data);
        } else if (state instanceof Resource.Fail) {
            breedActivity.hideInitialLoading();
            Resource.Fail fail = (Resource.Fail) state;
            // An ErrorMessageException is handled as an expired session: the dialog replaces the
            // snackbar, and no retry is offered.
            if (fail.error instanceof ErrorMessageException) {
                breedActivity.showExpiredTokenDialog();
                return;
            }
            View rootView = CoroutineUtils.getRootView(breedActivity);
            String message = fail.error.getMessage();
            // An exception with a null message falls back to the default error string, so the
            // snackbar is not given null text.
            if (message == null) {
                message = breedActivity.getString(R.string.default_error_message);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
            }
            // Duration 0 is Snackbar.LENGTH_LONG. The retry action keeps this Fail state so that
            // its onRetry can be invoked later.
            Snackbar snackbar = Snackbar.make(rootView, message, 0);
            snackbar.setAction(R.string.action_retry, new RetryClickListener(state));
            snackbar.show();
        }
    }

    public BreedStateObserver(BreedActivity breedActivity) {
        this.activity = breedActivity;
    }
}
