/*
 * Applies each user report load result to UserReportFragment. Loading starts the pull-to-refresh
 * spinner. Success stops it, shows the empty view when the list is empty and replaces the
 * adapter's contents. Fail stops it and either hands an ErrorMessageException to onTokenExpired or
 * shows a short Snackbar whose retry action invokes the failure's onRetry.
 */
package ui.presentation.owner.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.fragment.UserReportFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import java.util.List;

public final class UserReportObserver implements Observer {
    public final UserReportFragment fragment;

    public UserReportObserver(UserReportFragment userReportFragment) {
        this.fragment = userReportFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserReportFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        // Unlike the paged home list, there is no page check here, so every load shows the
        // spinner.
        if (resource instanceof Resource.Loading) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(true);
        } else if (resource instanceof Resource.Success) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(false);
            List items = (List) ((Resource.Success) resource).data;
            ViewGroup emptyView = fragment.emptyView;
            // Using INVISIBLE rather than GONE keeps the empty view's space in the layout when
            // there are results.
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            // Clearing before adding makes each success replace the whole list instead of
            // appending to it.
            fragment.adapter.clearItems();
            fragment.adapter.addItems(items);
        } else if (resource instanceof Resource.Fail) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(false);
            Resource.Fail error = (Resource.Fail) resource;
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                View view = fragment.requireView();
                String message = error.error.getMessage();
                if (message == null) {
                    // A null error message falls back to default_error_message.
                    message = fragment.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
                snackbar.setAction(R.string.action_retry, new UserReportRetryClickListener(resource));
                snackbar.show();
            }
        }
    }
}
