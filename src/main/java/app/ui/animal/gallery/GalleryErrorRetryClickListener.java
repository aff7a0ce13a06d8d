/*
 * Retry action used by the gallery observer's error snackbar; on click it casts the stored state
 * to Resource.Fail and invokes its onRetry, throwing ClassCastException for any other state.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.domain.resource.Resource;

public final class GalleryErrorRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public GalleryErrorRetryClickListener(Resource resource) {
        state = resource;
    }

    @Override
    public void onClick(View view) {
        Resource resource = state;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        ((Resource.Fail) resource).onRetry.invoke();
    }

}
