/*
 * Click handler for a retry action that re-runs the retry callback carried by a failed resource.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.elteren.aim.presentation.owner.activity.SearchHerdActivity;

import app.domain.resource.Resource;

public final class ErrorRetryClickListener implements View.OnClickListener {

    public final Resource resource;

    public ErrorRetryClickListener(Resource resource) {
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        // The resource must be a Resource.Fail; any other subtype makes the cast below throw
        // ClassCastException.
        Resource resource = this.resource;
        int noFlags = SearchHerdActivity.INITIAL_PAGE_INDEX;
        ((Resource.Fail) resource).onRetry.invoke();
    }
}
