/*
 * Invokes the onRetry callback of the failed herd detail Resource when the snackbar's retry action
 * is tapped; any state other than Resource.Fail makes the cast throw.
 */
package app.herd.fragment.observer;

import android.view.View;

import app.domain.resource.Resource;

public final class HerdDetailRetryClickListener implements View.OnClickListener {
    public final Resource state;

    @Override
    public final void onClick(final View view) {
        Resource state = this.state;
        ((Resource.Fail) state).onRetry.invoke();
    }

    public HerdDetailRetryClickListener(Resource state) {
        this.state = state;
    }
}
