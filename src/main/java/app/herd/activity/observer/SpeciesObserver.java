/*
 * Drives the species list screen from Resource states. Loading shows the initial loading view, and
 * Success hides it and passes the list to showItems. Fail hides it and then either opens the
 * expired-token dialog or shows a long snackbar with a retry action.
 */
package app.herd.activity.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.SpeciesActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.List;

public final class SpeciesObserver implements Observer {
    public final SpeciesActivity activity;

    @Override
    public final void onChanged(final Object t) {
        SpeciesActivity activity = this.activity;
        Resource state = (Resource) t;
        if (state instanceof Resource.Loading) {
            activity.showInitialLoading();
        } else if (state instanceof Resource.Success) {
            activity.hideInitialLoading();
            activity.showItems((List) ((Resource.Success) state).data);
        } else if (state instanceof Resource.Fail) {
            activity.hideInitialLoading();
            Resource.Fail error = (Resource.Fail) state;
            if (error.error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            } else {
                View view = CoroutineUtils.rootView(activity);
                // A throwable with no message falls back to the default_error_message string, so
                // the snackbar is never given null text.
                String message = error.error.getMessage();
                if (message == null) {
                    message = activity.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                // The retry action keeps this Fail state itself and runs its onRetry callback when
                // it is tapped.
                snackbar.setAction(R.string.action_retry, new SpeciesRetryClickListener(state));
                snackbar.show();
            }
        }
    }

    public SpeciesObserver(SpeciesActivity activity) {
        this.activity = activity;
    }
}
