/*
 * Snackbar action that calls the onRetry callback of the failed state it was built with.
 */
package app.herd.activity.observer;

import android.view.View;

import com.elteren.aim.presentation.herd.activity.BreedActivity;

import app.domain.resource.Resource;

public final class RetryClickListener implements View.OnClickListener {
    public final Resource state;

    @Override
    public final void onClick(View view) {
        // The stored state must be a Resource.Fail, or the cast throws ClassCastException when
        // tapped.
        int defaultInt = BreedActivity.DEFAULT_INT;
        ((Resource.Fail) this.state).onRetry.invoke();
    }

    public RetryClickListener(Resource state) {
        this.state = state;
    }
}
