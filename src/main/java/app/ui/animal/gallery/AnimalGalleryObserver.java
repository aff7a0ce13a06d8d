/*
 * Drives the animal gallery from a Resource holding a list of photo strings. Success shows the
 * last entry as the main photo and replaces the thumbnail adapter's items with the whole list.
 * Fail shows either the expired-token dialog or a snackbar with a retry action. Loading changes
 * nothing.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.NoSuchElementException;

public final class AnimalGalleryObserver implements Observer<Resource<List<? extends String>>> {

    public final AnimalGalleryActivity activity;

    public AnimalGalleryObserver(AnimalGalleryActivity animalGalleryActivity) {
        this.activity = animalGalleryActivity;
    }

    @Override
    public void onChanged(Resource<List<? extends String>> resource) {
        AnimalGalleryActivity animalGalleryActivity = activity;
        Resource<List<? extends String>> resource2 = resource;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(animalGalleryActivity, "this$0");
        // This screen has no progress indicator, so Loading returns at once.
        if (resource2 instanceof Resource.Loading) {
            return;
        }
        if (resource2 instanceof Resource.Success) {
            List data = (List) ((Resource.Success) resource2).data;
            // Only a non-empty list updates the main photo; an empty list leaves the previous
            // photo in place but still clears the thumbnails below.
            if (!data.isEmpty()) {
                Intrinsics.checkNotNullParameter(data, "$this$last");
                if (data.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                Intrinsics.checkNotNullParameter(data, "$this$lastIndex");
                // Picks the last entry: for a list of three, index size minus one is 2.
                animalGalleryActivity.showPhoto((String) data.get(data.size() - 1));
            }

            // Clear then add, so the thumbnails mirror the latest list instead of accumulating
            // entries across updates.
            animalGalleryActivity.thumbnailAdapter.clearItems();
            animalGalleryActivity.thumbnailAdapter.addItems(data);
        } else if (resource2 instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource2;
            // An expired session returns before any snackbar is built.
            if (fail.error instanceof ErrorMessageException) {
                animalGalleryActivity.showExpiredTokenDialog();
                return;
            }
            View view = CoroutineUtils.getRootView(animalGalleryActivity);
            String message = fail.error.getMessage();
            if (message == null) {
                message = animalGalleryActivity.getString(R.string.default_error_message);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
            }
            Snackbar snackbar = Snackbar.make(view, message, -1);
            // Retry goes through GalleryErrorRetryClickListener, which calls this failure's
            // onRetry.
            snackbar.setAction(R.string.action_retry, new GalleryErrorRetryClickListener(resource2));
            snackbar.show();
        }
    }
}
