/*
 * Retry action for the animal screen's error snackbar: on click it casts the held resource to
 * Resource.Fail and runs its onRetry, so a resource of any other kind makes the click throw
 * ClassCastException.
 */
package app.ui.animal.gallery;

import android.view.View;

import app.domain.resource.Resource;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;

public final class AnimalRetryClickListener implements View.OnClickListener {
    public final Resource resource;

    public AnimalRetryClickListener(Resource resource) {
        this.resource = resource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Resource resource = this.resource;
        int i = AnimalActivity.DEFAULT_CODE;
        ((Resource.Fail) resource).onRetry.invoke();
    }
}
