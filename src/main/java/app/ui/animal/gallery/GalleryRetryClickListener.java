/*
 * Behaves like GalleryErrorRetryClickListener: on click the held state is cast to Resource.Fail
 * and its onRetry callback runs, so it must be given a Fail.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.domain.resource.Resource;

public final class GalleryRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public GalleryRetryClickListener(Resource resource) {
        state = resource;
    }

    @Override
    public void onClick(View view) {
        Resource resource = state;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        ((Resource.Fail) resource).onRetry.invoke();
    }

}
