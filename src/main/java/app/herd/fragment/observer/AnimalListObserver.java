/*
 * Renders each Resource emitted for the herd's animals onto AnimalListFragment. Loading starts the
 * swipe refresh spinner; Success stops it, sets the empty view and puts the list into the adapter;
 * Fail stops it and either reports an expired token to the fragment or shows a short retry
 * snackbar. Any other state leaves the screen as it is.
 */
package app.herd.fragment.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.fragment.AnimalListFragment;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import java.util.List;

/**
 * Drives the herd's animal list of AnimalListFragment from its Resource state, the same way the herd
 * detail screen is driven.
 */
public final class AnimalListObserver implements Observer {
    public final AnimalListFragment fragment;

    public AnimalListObserver(AnimalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object t) {
        AnimalListFragment fragment = this.fragment;
        // The cast is unchecked; a value that is not a Resource throws ClassCastException.
        Resource state = (Resource) t;
        if (state instanceof Resource.Loading) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else if (state instanceof Resource.Success) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            // Success data must be a non-null List, since it is cast and read with no check.
            List items = (List) ((Resource.Success) state).data;
            // INVISIBLE keeps the layout space; an empty list shows the view, any items hide it.
            fragment.emptyView.setVisibility(!items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // The view model always delivers the herd's whole list, so it replaces the shown one.
            fragment.adapter.clearItems();
            fragment.adapter.addItems(items);
        } else if (state instanceof Resource.Fail) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            Resource.Fail error = (Resource.Fail) state;
            // An ErrorMessageException goes to onTokenExpired, with no snackbar.
            if (error.error instanceof ErrorMessageException) {
                fragment.onTokenExpired();
            } else {
                String message = error.error.getMessage();
                if (message == null) {
                    message = fragment.getString(R.string.default_error_message);
                }
                // requireView throws if the fragment has no view at this point.
                Snackbar snackbar = Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT);
                // The retry listener gets the Fail state, which holds the retry action.
                snackbar.setAction(R.string.action_retry, new HerdDetailRetryClickListener(state));
                snackbar.show();
            }
        }
    }
}
