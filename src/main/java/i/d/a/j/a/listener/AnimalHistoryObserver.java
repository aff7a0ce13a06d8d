package i.d.a.j.a.listener;

import android.view.View;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.fragment.AnimalHistoryFragment;

import h.p.r;

import java.util.List;

/**
 * Drives the history screen: the refresh spinner, the empty view, the list contents and error
 * reporting.
 */
public final class AnimalHistoryObserver implements r {
    public final AnimalHistoryFragment fragment;

    public AnimalHistoryObserver(AnimalHistoryFragment animalHistoryFragment) {
        this.fragment = animalHistoryFragment;
    }

    @Override
    public final void a(Object obj) {
        AnimalHistoryFragment fragment = this.fragment;
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else if (resource instanceof Resource.Success) {
            fragment.swipeRefreshLayout.setRefreshing(false);
            List items = (List) ((Resource.Success) resource).data;
            // 4 is INVISIBLE and 0 is VISIBLE, so the empty view keeps its space even when hidden.
            fragment.emptyView.setVisibility(!items.isEmpty() ? 4 : 0);
            // The list is replaced, not merged, so a reload never duplicates entries.
            fragment.historyAdapter.clearItems();
            fragment.historyAdapter.addItems(items);
        } else if (resource instanceof Resource.Error) {
            // The spinner stops on every outcome except Loading.
            fragment.swipeRefreshLayout.setRefreshing(false);
            Resource.Error error = (Resource.Error) resource;
            if (error.exception instanceof ErrorMessageException) {
                fragment.handleErrorMessage();
            } else {
                View view = fragment.A0();
                String message = error.exception.getMessage();
                if (message == null) {
                    message = fragment.J(R.string.default_error_message);
                }
                // -1 is LENGTH_SHORT; the retry action reruns the failed request.
                Snackbar snackbar = Snackbar.j(view, message, -1);
                snackbar.k(R.string.action_retry, new HistoryRetryClickListener(resource));
                snackbar.m();
            }
        }
    }
}
