/*
 * Feeds workplan load results into WorkplanFragment. Loading turns the spinner on. Success turns
 * it off, toggles the empty view and swaps the adapter's items in place. Fail turns it off and
 * either calls onTokenExpired for an ErrorMessageException or shows a short Snackbar whose retry
 * runs the failure's onRetry.
 */
package ui.presentation.owner.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.fragment.WorkplanFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import ui.presentation.owner.adapter.WorkplanAdapter;

import java.util.List;

public final class WorkplanObserver implements Observer {
    public final WorkplanFragment fragment;

    public WorkplanObserver(WorkplanFragment workplanFragment) {
        this.fragment = workplanFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        WorkplanFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(true);
        } else if (resource instanceof Resource.Success) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(false);
            List items = (List) ((Resource.Success) resource).data;
            ViewGroup emptyView = fragment.emptyView;
            emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            // replace the adapter's items and notify the removed and inserted ranges
            WorkplanAdapter adapter = fragment.adapter;
            // The old count must be read before clearing, because notifyItemRangeRemoved needs the
            // number of rows that existed. For example, 5 old rows give a removal starting at 0
            // for 5 rows.
            int removedCount = adapter.getItemCount();
            adapter.items.clear();
            adapter.notifyItemRangeRemoved(0, removedCount);
            // Read after clearing, this count is 0, so the new rows are announced from the top.
            // For example, 3 new items give an insertion starting at 0 for 3 rows.
            int insertPosition = adapter.getItemCount();
            adapter.items.addAll(items);
            adapter.notifyItemRangeInserted(insertPosition, items.size());
        } else if (resource instanceof Resource.Fail) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            swipeRefreshLayout.setRefreshing(false);
            Resource.Fail error = (Resource.Fail) resource;
            // An ErrorMessageException is handled as an expired token, so no retry action is
            // offered for it.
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
                snackbar.setAction(R.string.action_retry, new WorkplanRetryClickListener(resource));
                snackbar.show();
            }
        }
    }
}
