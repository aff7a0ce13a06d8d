/*
 * Applies each state of the animal history load to AnimalHistoryFragment. Loading starts the
 * swipe-refresh spinner. Success stops the spinner and replaces the adapter's items with the new
 * list. Failure stops the spinner and either runs the expired-token handling or shows a short
 * snackbar with a retry action.
 */
package i.d.a.j.a.listener;

import android.view.View;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.fragment.AnimalHistoryFragment;

import androidx.lifecycle.Observer;

import java.util.List;

public final class AnimalHistoryObserver implements Observer {
    public final AnimalHistoryFragment fragment;

    public AnimalHistoryObserver(AnimalHistoryFragment animalHistoryFragment) {
        this.fragment = animalHistoryFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AnimalHistoryFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else if (resource instanceof Resource.Success) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The list's elements must be what HistoryAdapter binds, or binding a row throws.
            List items = (List) ((Resource.Success) resource).data;
            // 4 is INVISIBLE and 0 is VISIBLE. The empty view shows only for an empty list, and
            // when hidden it still keeps its space in the layout.
            fragment.emptyView.setVisibility(!items.isEmpty() ? 4 : 0);
            // Clearing first makes each result replace the list rather than append to it.
            fragment.adapter.clearItems();
            fragment.adapter.addItems(items);
        } else if (resource instanceof Resource.Fail) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            Resource.Fail error = (Resource.Fail) resource;
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                View view = fragment.requireView();
                String message = error.error.getMessage();
                // Uses generic text when the exception carries no message.
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, -1);
                // Tapping retry runs this Fail's onRetry callback.
                snackbar.setAction(R.string.action_retry, new HistoryRetryClickListener(resource));
                snackbar.show();
            }
        }
    }
}
