/*
 * Acts as a coroutine exception handler for the gallery screen. An uncaught failure in a coroutine
 * carrying this element is printed, the screen's progress bar is hidden and the error is shown as
 * a toast.
 */
package app.ui.animal.gallery;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.event.coroutine.CoroutineUtils;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GalleryExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AnimalGalleryActivity activity;

    public GalleryExceptionHandler(CoroutineExceptionHandler.Key key, AnimalGalleryActivity animalGalleryActivity) {
        // The coroutine context finds this handler by the key passed in, so callers pass
        // CoroutineExceptionHandler's key.
        super(key);
        this.activity = animalGalleryActivity;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable error) {
        error.printStackTrace();
        ProgressBar progressBar = this.activity.progressBar;
        if (progressBar != null) {
            // The progress bar is hidden when an error occurs.
            CoroutineUtils.gone(progressBar);
            AnimalGalleryActivity animalGalleryActivity = this.activity;
            String localizedMessage = error.getLocalizedMessage();
            // Exceptions without a localized message fall back to the generic error string.
            if (localizedMessage == null) {
                localizedMessage = this.activity.getString(R.string.some_err);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localizedMessage, "getString(R.string.some_err)");
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(animalGalleryActivity, localizedMessage, 0).show();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        throw null;
    }
}
