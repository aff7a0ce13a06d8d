/*
 * Snackbar retry action for the home screen. It must be given a Resource.Fail, because onClick
 * casts to it before invoking its onRetry callback.
 */
package ui.presentation.owner.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class RetryClickListener implements View.OnClickListener {
    public final Resource event;

    public RetryClickListener(Resource resource) {
        this.event = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Resource.Fail) this.event).onRetry.invoke();
    }
}
