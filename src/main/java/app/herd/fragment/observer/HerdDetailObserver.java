/*
 * Translates Resource states for the herd detail list into the fragment's swipe refresh indicator,
 * empty view, adapter contents and error feedback. Loading starts the refresh spinner. Success
 * stops it, toggles the empty view and replaces the adapter's items. Fail stops it and then either
 * calls onTokenExpired or shows a short snackbar whose retry action invokes the Fail state's
 * onRetry.
 */
package app.herd.fragment.observer;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.fragment.HerdDetailFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HerdDetailObserver implements Observer {
    public final HerdDetailFragment fragment;

    @Override
    public final void onChanged(final Object t) {
        HerdDetailFragment fragment = this.fragment;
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
            // The Success data must be a List. An empty list shows emptyView, while a non-empty
            // list makes it INVISIBLE, which keeps its layout space.
            List items = (List) ((Resource.Success) state).data;
            ViewGroup emptyView = fragment.emptyView;
            if (emptyView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                throw null;
            }
            emptyView.setVisibility(!items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Clearing before adding replaces the whole list, so a refresh never appends copies of
            // rows that are already shown.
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
                // A null message falls back to default_error_message.
                String message = error.error.getMessage();
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
                // The retry listener keeps this Fail state, so a tap invokes its onRetry callback.
                snackbar.setAction(R.string.action_retry, new HerdDetailRetryClickListener(state));
                snackbar.show();
            }
        }
    }

    /**
     * Each fragment view field is checked on access and throws with the property name if it was
     * never set.
     */
    public HerdDetailObserver(HerdDetailFragment fragment) {
        this.fragment = fragment;
    }
}
