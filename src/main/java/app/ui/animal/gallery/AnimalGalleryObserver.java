package app.ui.animal.gallery;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import h.p.r;
import l.l.b.g;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Observes photo names. The last entry is previewed, and the full list goes to the adapter.
 */
public final class AnimalGalleryObserver implements r<Resource<List<? extends String>>> {

    public final AnimalGalleryActivity activity;

    public AnimalGalleryObserver(AnimalGalleryActivity animalGalleryActivity) {
        this.activity = animalGalleryActivity;
    }

    @Override
    public void a(Resource<List<? extends String>> resource) {
        AnimalGalleryActivity animalGalleryActivity = activity;
        Resource<List<? extends String>> resource2 = resource;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        g.e(animalGalleryActivity, "this$0");
        // Loading changes nothing on screen.
        if (resource2 instanceof Resource.Loading) {
            return;
        }
        if (resource2 instanceof Resource.Success) {
            List data = (List) ((Resource.Success) resource2).data;
            // The preview runs only for a non-empty list, so the empty-list throw below cannot
            // fire here.
            if (!data.isEmpty()) {
                g.e(data, "$this$last");
                if (data.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                g.e(data, "$this$lastIndex");
                animalGalleryActivity.showPhoto((String) data.get(data.size() - 1));
            }

            // The adapter is updated even when the list is empty, which clears old items.
            animalGalleryActivity.adapter.setItems(data);
        } else if (resource2 instanceof Resource.Fail) {
            Resource.Fail fail = (Resource.Fail) resource2;
            if (fail.error instanceof ErrorMessageException) {
                animalGalleryActivity.handleErrorMessage();
                return;
            }
            View view = CoroutineUtils.getRootView(animalGalleryActivity);
            String message = fail.error.getMessage();
            if (message == null) {
                message = animalGalleryActivity.getString(R.string.default_error_message);
                g.d(message, "getString(R.string.default_error_message)");
            }
            Snackbar snackbar = Snackbar.j(view, message, -1);
            // The retry listener is built from this Fail, so its cast holds.
            snackbar.k(R.string.action_retry, new GalleryErrorRetryClickListener(resource2));
            snackbar.m();
        }
    }
}
