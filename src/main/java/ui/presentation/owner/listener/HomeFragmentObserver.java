/*
 * Reacts to each paged herd load on the home screen, driving its refresh spinner, empty view,
 * adapter and page counter from the Resource state. Loading shows the spinner, and Success adds
 * the page to the list and advances fragment.page. Fail either sends the fragment to its
 * token-expired handling or shows a Snackbar whose retry runs the failure's own onRetry.
 */
package ui.presentation.owner.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.fragment.HomeFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import java.util.List;

public final class HomeFragmentObserver implements Observer {
    public final HomeFragment fragment;

    public HomeFragmentObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HomeFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            // only the first page shows the pull-to-refresh indicator
            if (fragment.page == 1) {
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                swipeRefreshLayout.setRefreshing(true);
            }
        } else if (resource instanceof Resource.Success) {
            fragment.hideRefreshing();
            List items = (List) ((Resource.Success) resource).data;
            // On page 1 the adapter is cleared before adding, so a refresh replaces the list while
            // later pages append. Only the first page decides whether the empty view shows.
            if (fragment.page == 1) {
                fragment.adapter.clearItems();
                ViewGroup emptyView = fragment.emptyView;
                emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            }
            fragment.adapter.addItems(items);
            // The counter advances only on success, so after a failure fragment.page still holds
            // the page that failed.
            fragment.page++;
        } else if (resource instanceof Resource.Fail) {
            fragment.hideRefreshing();
            Resource.Fail error = (Resource.Fail) resource;
            // An ErrorMessageException goes to onTokenExpired, and no Snackbar is shown for it.
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                View view = fragment.requireView();
                String message = error.error.getMessage();
                // A null error message falls back to default_error_message.
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
                snackbar.setAction(R.string.action_retry, new RetryClickListener(resource));
                snackbar.show();
            }
        }
    }
}
