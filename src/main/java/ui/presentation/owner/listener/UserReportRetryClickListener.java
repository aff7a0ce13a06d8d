/*
 * Retry action for the user report Snackbar. The stored Resource must be a Resource.Fail, because
 * onClick casts it before invoking onRetry.
 */
package ui.presentation.owner.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class UserReportRetryClickListener implements View.OnClickListener {
    public final Resource event;

    public UserReportRetryClickListener(Resource resource) {
        this.event = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Resource.Fail) this.event).onRetry.invoke();
    }
}
