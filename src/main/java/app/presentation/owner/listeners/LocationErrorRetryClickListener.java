/*
 * Snackbar retry action for the location screen that re-runs the retry callback stored in a failed
 * resource.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.elteren.aim.presentation.owner.activity.LocationActivity;

import app.domain.resource.Resource;

public final class LocationErrorRetryClickListener implements View.OnClickListener {

    public final Resource resource;

    public LocationErrorRetryClickListener(Resource resource) {
        this.resource = resource;
    }

    @Override
    public final void onClick(View view) {
        // Only a Resource.Fail works here; another subtype makes the cast below throw
        // ClassCastException.
        Resource resource = this.resource;
        int defaultId = LocationActivity.DEFAULT_ID;
        ((Resource.Fail) resource).onRetry.invoke();
    }
}
