/*
 * Snackbar retry action that LoginStateObserver builds for a failed login state; a click runs that
 * Fail's onRetry callback.
 */
package app.presentation.owner.listeners;

import android.view.View;

import app.domain.resource.Resource;
import com.elteren.aim.presentation.owner.activity.LoginActivity;

public final class RetryClickListener implements View.OnClickListener {

    /**
     * LoginStateObserver passes a Resource.Fail here; onClick casts to that type, so any other
     * state would throw ClassCastException.
     */
    public final Resource state;

    public RetryClickListener(Resource obj) {
        this.state = obj;
    }

    @Override
    public final void onClick(View view) {
        Resource state = this.state;
        int defaultId = LoginActivity.DEFAULT_ID;
        ((Resource.Fail) state).onRetry.invoke();
    }
}
