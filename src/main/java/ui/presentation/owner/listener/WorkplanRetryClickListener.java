/*
 * Retry action for the workplan Snackbar. It expects a Resource.Fail and, when tapped, invokes
 * that failure's onRetry callback.
 */
package ui.presentation.owner.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class WorkplanRetryClickListener implements View.OnClickListener {
    public final Resource event;

    public WorkplanRetryClickListener(Resource resource) {
        this.event = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Resource.Fail) this.event).onRetry.invoke();
    }
}
