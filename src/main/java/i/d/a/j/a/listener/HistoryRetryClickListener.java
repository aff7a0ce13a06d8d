/*
 * Snackbar retry action for history load failures: it runs the onRetry callback of the failed
 * resource.
 */
package i.d.a.j.a.listener;

import android.view.View;

import app.domain.resource.Resource;

public final class HistoryRetryClickListener implements View.OnClickListener {
    /**
     * Must be a Resource.Fail, because onClick casts it to one.
     */
    public final Resource event;

    public HistoryRetryClickListener(Resource resource) {
        this.event = resource;
    }

    @Override
    public final void onClick(View view) {
        ((Resource.Fail) this.event).onRetry.invoke();
    }
}
