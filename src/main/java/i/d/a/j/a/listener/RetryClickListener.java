/*
 * Snackbar retry action for animal detail failures: it runs the onRetry callback of the failed
 * resource.
 */
package i.d.a.j.a.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class RetryClickListener implements View.OnClickListener {
    /**
     * Must be a Resource.Fail, because onClick casts it to one.
     */
    public final Resource event;

    public RetryClickListener(Resource resource) {
        this.event = resource;
    }

    @Override
    public final void onClick(View view) {
        ((Resource.Fail) this.event).onRetry.invoke();
    }
}
