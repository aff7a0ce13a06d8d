/*
 * Renders each Resource emitted for the animal search onto SearchAnimalActivity. Loading shows the
 * loading view; Success hides it, sets the empty view and puts the results into the adapter; Fail
 * hides it and either opens the expired-token dialog or shows a short snackbar with a retry
 * action. Any other state changes nothing.
 */
package app.herd.activity.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.SearchAnimalActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.List;

/**
 * Shows the herd animal search of SearchAnimalActivity: the loading view, the result list or the
 * empty view, and a retry snackbar on failure.
 */
public final class SearchResultObserver implements Observer {
    public final SearchAnimalActivity activity;

    public SearchResultObserver(SearchAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object t) {
        SearchAnimalActivity activity = this.activity;
        // The raw Observer makes this cast unchecked; a value that is not a Resource throws
        // ClassCastException.
        Resource state = (Resource) t;
        if (state instanceof Resource.Loading) {
            activity.showLoading();
        } else if (state instanceof Resource.Success) {
            CoroutineUtils.hide(activity.loadingView);
            // Success data must be a non-null List; it is cast and read with no check.
            List items = (List) ((Resource.Success) state).data;
            // INVISIBLE keeps the empty view's space in the layout; zero items show it, while
            // three items hide it.
            activity.emptyView.setVisibility(!items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // The view model always delivers the whole result, so it replaces the shown one.
            activity.adapter.clearItems();
            activity.adapter.addItems(items);
        } else if (state instanceof Resource.Fail) {
            CoroutineUtils.hide(activity.loadingView);
            Resource.Fail error = (Resource.Fail) state;
            // An ErrorMessageException goes to the token dialog and gets no snackbar.
            if (error.error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            } else {
                String message = error.error.getMessage();
                // A throwable with no message falls back to the default error string.
                if (message == null) {
                    message = activity.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(CoroutineUtils.getRootView(activity), message, Snackbar.LENGTH_SHORT);
                // The listener gets the whole Fail state, which is what carries the retry action.
                snackbar.setAction(R.string.action_retry, new RetryClickListener(state));
                snackbar.show();
            }
        }
    }
}
