/*
 * Renders paged herd search results held by SearchHerdActivity. It shares the activity's page
 * counter with the editor listener: page 1 means a fresh search, so only then is the full-screen
 * loader shown and the adapter cleared, while later pages append. Each success adds the items and
 * moves page forward by one. A failure shows either the expired-token dialog or an error snackbar
 * with a retry action.
 */
package app.presentation.owner.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.SearchHerdActivity;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.domain.resource.Resource;
import app.data.error.ErrorMessageException;
import app.event.coroutine.CoroutineUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SearchHerdStateObserver implements Observer {

    public final SearchHerdActivity activity;

    public SearchHerdStateObserver(SearchHerdActivity searchHerdActivity) {
        this.activity = searchHerdActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SearchHerdActivity searchHerdActivity = this.activity;
        Resource resource = (Resource) obj;
        int noFlags = SearchHerdActivity.INITIAL_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(searchHerdActivity, "this$0");
        if (resource instanceof Resource.Loading) {
            // For page 2 and beyond, Loading shows no loader.
            if (searchHerdActivity.page == 1) {
                LoadingView loadingView = searchHerdActivity.loadingView;
                if (loadingView != null) {
                    CoroutineUtils.show(loadingView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
            }
        } else if (resource instanceof Resource.Success) {
            searchHerdActivity.hideLoading();
            List list = (List) ((Resource.Success) resource).data;
            if (searchHerdActivity.page == 1) {
                searchHerdActivity.adapter.clearItems();
                ViewGroup viewGroup = searchHerdActivity.emptyView;
                if (viewGroup != null) {
                    // The empty view is VISIBLE (0) when the first page has no results and
                    // INVISIBLE (4) otherwise; list.isEmpty() ^ true is a plain negation.
                    viewGroup.setVisibility(list.isEmpty() ^ true ? 4 : 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                    throw null;
                }
            }
            searchHerdActivity.adapter.addItems(list);
            // Incremented on every success, even for an empty list: starting at 1, it reads 3
            // after two loads.
            searchHerdActivity.page++;
        } else if (resource instanceof Resource.Fail) {
            searchHerdActivity.hideLoading();
            Throwable error = ((Resource.Fail) resource).error;
            if (error instanceof ErrorMessageException) {
                searchHerdActivity.showExpiredTokenDialog();
                return;
            }
            View rootView = CoroutineUtils.getRootView(searchHerdActivity);
            String message = error.getMessage();
            // A null message falls back to the default error text.
            if (message == null) {
                message = searchHerdActivity.getString(R.string.default_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
            }
            Snackbar snackbar = Snackbar.make(rootView, message, 0);
            // Retry reuses the failed resource's own onRetry callback through
            // ErrorRetryClickListener.
            snackbar.setAction(R.string.action_retry, new ErrorRetryClickListener(resource));
            snackbar.show();
        }
    }
}
