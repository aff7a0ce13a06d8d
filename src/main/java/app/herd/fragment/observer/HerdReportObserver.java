/*
 * Applies Resource states for the herd report list to the report fragment. Loading turns the swipe
 * refresh spinner on. Success turns it off, shows or hides the empty view, and swaps the adapter
 * contents for the new list. Fail turns it off, then hands token expiry to onTokenExpired or
 * offers a short snackbar whose retry action calls the failed state's onRetry.
 */
package app.herd.fragment.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.fragment.HerdReportFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HerdReportObserver implements Observer {
    public final HerdReportFragment fragment;

    @Override
    public final void onChanged(final Object t) {
        HerdReportFragment fragment = this.fragment;
        Resource state = (Resource) t;
        if (state instanceof Resource.Loading) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            if (swipeRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout.setRefreshing(true);
        } else if (state instanceof Resource.Success) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            if (swipeRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout.setRefreshing(false);
            // The Success data must be a List. Zero items make emptyView VISIBLE, and any items
            // make it INVISIBLE rather than GONE, so the layout does not shift.
            List items = (List) ((Resource.Success) state).data;
            ViewGroup emptyView = fragment.emptyView;
            if (emptyView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                throw null;
            }
            emptyView.setVisibility(!items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // The adapter is cleared before the new items are added, so each Success shows exactly
            // the emitted list and not the old rows plus the new ones.
            fragment.adapter.clearItems();
            fragment.adapter.addItems(items);
        } else if (state instanceof Resource.Fail) {
            SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
            if (swipeRefreshLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("swipeRefreshLayout");
                throw null;
            }
            swipeRefreshLayout.setRefreshing(false);
            Resource.Fail error = (Resource.Fail) state;
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                View view = fragment.requireView();
                // When the throwable carries no message, the default_error_message string is shown
                // instead.
                String message = error.error.getMessage();
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
                // The Fail state is handed to the retry listener so that its own onRetry runs on
                // tap.
                snackbar.setAction(R.string.action_retry, new HerdReportRetryClickListener(state));
                snackbar.show();
            }
        }
    }

    /**
     * Every view field read here throws with its property name if the fragment has not assigned it
     * yet.
     */
    public HerdReportObserver(HerdReportFragment fragment) {
        this.fragment = fragment;
    }
}
