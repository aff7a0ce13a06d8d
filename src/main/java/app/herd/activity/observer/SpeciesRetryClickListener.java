/*
 * Runs the onRetry callback carried by a failed species Resource when the snackbar's retry action
 * is clicked; any state other than Resource.Fail makes the cast throw.
 */
package app.herd.activity.observer;

import android.view.View;

import app.domain.resource.Resource;

public final class SpeciesRetryClickListener implements View.OnClickListener {
    public final Resource state;

    @Override
    public final void onClick(final View view) {
        Resource state = this.state;
        ((Resource.Fail) state).onRetry.invoke();
    }

    public SpeciesRetryClickListener(Resource state) {
        this.state = state;
    }
}
