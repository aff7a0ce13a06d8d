/*
 * Reacts to each upload state posted for the animal gallery screen by switching the screen's
 * progress bar, upload button, thumbnail list and messages. A loading state shows the progress
 * bar. A success hides both the bar and the upload button, appends the returned image to the
 * thumbnail adapter and announces it. A failure hides the bar and picks a response by error type.
 * Every view it touches is a field of the activity, so the activity must bind them before the
 * first state arrives, or the uninitialized-property exception is thrown.
 */
package app.ui.animal.gallery;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import i.d.a.j.a.adapter.ThumbnailAdapter;
import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.event.coroutine.CoroutineUtils;
import app.domain.resource.Resource;

/**
 * Holds the gallery activity whose views and adapter each state updates.
 */
public final class AnimalGalleryUploadObserver implements androidx.lifecycle.Observer {
    public final AnimalGalleryActivity activity;

    @Override
    public final void onChanged(Object value) {
        Snackbar snackbar;
        View rootView;
        // Any other state type falls through all three branches and changes nothing.
        Resource resource = (Resource) value;
        int defaultInt = AnimalGalleryActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (resource instanceof Resource.Loading) {
            ProgressBar progressBar = this.activity.progressBar;
            if (progressBar != null) {
                CoroutineUtils.visible(progressBar);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        } else if (resource instanceof Resource.Success) {
            AppCompatButton uploadButton = this.activity.btnUpload;
            if (uploadButton != null) {
                // Only this branch changes the upload button, and nothing here makes it visible
                // again.
                CoroutineUtils.gone(uploadButton);
                ProgressBar progressBar = this.activity.progressBar;
                if (progressBar != null) {
                    CoroutineUtils.gone(progressBar);
                    // The success payload is cast to a String and added as-is to the adapter's
                    // item list.
                    String uploadedImage = (String) ((Resource.Success) resource).data;
                    ThumbnailAdapter thumbnailAdapter = this.activity.thumbnailAdapter;
                    thumbnailAdapter.items.add(uploadedImage);
                    int itemCount = thumbnailAdapter.getItemCount();
                    // The new item's index is the count after the add minus one.
                    thumbnailAdapter.notifyItemRangeInserted(itemCount - 1, 1);
                    rootView = CoroutineUtils.getRootView(this.activity);
                    String string = this.activity.getString(R.string.message_success_upload);
                    // Duration 0 is Snackbar.LENGTH_LONG.
                    snackbar = Snackbar.make(rootView, string, 0);
                    snackbar.show();
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("btnUpload");
            throw null;
        } else if (resource instanceof Resource.Fail) {
            ProgressBar progressBar = this.activity.progressBar;
            if (progressBar != null) {
                CoroutineUtils.gone(progressBar);
                Throwable error = ((Resource.Fail) resource).error;
                // An ErrorMessageException opens the expired-token dialog instead of a message.
                // Other typed errors show their own text, and anything else gets a generic message
                // with a retry action.
                if (error instanceof ErrorMessageException) {
                    this.activity.showExpiredTokenDialog();
                } else if (error instanceof PlainErrorException) {
                    rootView = CoroutineUtils.getRootView(this.activity);
                    String message = ((PlainErrorException) ((Resource.Fail) resource).error).message;
                    snackbar = Snackbar.make(rootView, message, 0);
                    snackbar.show();
                    return;
                } else {
                    Snackbar retrySnackbar = Snackbar.make(CoroutineUtils.getRootView(this.activity), this.activity.getString(R.string.default_error_message), 0);
                    // The failed state object itself is passed to the retry listener, and the
                    // snackbar only wires the click to it.
                    retrySnackbar.setAction(R.string.action_retry, new GalleryRetryClickListener(resource));
                    retrySnackbar.show();
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }
    }

    public AnimalGalleryUploadObserver(AnimalGalleryActivity animalGalleryActivity) {
        this.activity = animalGalleryActivity;
    }
}
