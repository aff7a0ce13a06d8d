/*
 * Snackbar retry action for the event-detail screen: on click it casts the stored resource to
 * Resource.Fail and invokes its onRetry, so it must be built with a Fail, or the click throws
 * ClassCastException.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.elteren.aim.presentation.animal.activity.AnimalEventActivity;

import app.domain.resource.Resource;

public final class AnimalEventRetryClickListener implements View.OnClickListener {
    public final Resource resource;

    public AnimalEventRetryClickListener(Resource resource) {
        this.resource = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Resource resource = this.resource;
        int i = AnimalEventActivity.DEFAULT_INT;
        ((Resource.Fail) resource).onRetry.invoke();
    }
}
