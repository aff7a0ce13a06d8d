package app.ui.animal.gallery;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.event.coroutine.CoroutineUtils;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Catches uncaught coroutine errors on the gallery screen and shows their message in a toast.
 */
public final class GalleryExceptionHandler extends l.j.a implements CoroutineExceptionHandler {
    public final AnimalGalleryActivity activity;

    public GalleryExceptionHandler(CoroutineExceptionHandler.a key, AnimalGalleryActivity animalGalleryActivity) {
        super(key);
        this.activity = animalGalleryActivity;
    }

    @Override
    public void handleException(l.j.f context, Throwable error) {
        error.printStackTrace();
        ProgressBar progressBar = this.activity.progressBar;
        if (progressBar != null) {
            // This makes the progress bar visible, not hidden, when an error occurs.
            CoroutineUtils.visible(progressBar);
            AnimalGalleryActivity animalGalleryActivity = this.activity;
            String localizedMessage = error.getLocalizedMessage();
            // Errors without a message fall back to the generic some_err text.
            if (localizedMessage == null) {
                localizedMessage = this.activity.getString(R.string.some_err);
                l.l.b.g.d(localizedMessage, "getString(R.string.some_err)");
            }
            Toast.makeText(animalGalleryActivity, localizedMessage, 0).show();
            return;
        }
        l.l.b.g.l("progressBar");
        throw null;
    }
}
