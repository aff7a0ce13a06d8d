/*
 * Drives the disease-treatment image screen from upload state updates. Loading shows the progress
 * bar. Success appends the returned image string to the adapter, scrolls to it and shows an
 * upload-success snackbar. Fail hides the bar and then calls the activity's handleError, shows a
 * snackbar with the error's own message, or shows a generic snackbar with a retry action. Any
 * other value is ignored.
 */
package app.event.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import disease.image.DiseaseImageAdapter;
import app.event.coroutine.CoroutineUtils;

public final class DiseaseTreatmentImageObserver implements Observer {

  public final DiseaseTreatmentAnimalImageActivity activity;

  public DiseaseTreatmentImageObserver(DiseaseTreatmentAnimalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Resource state = (Resource) s;
    if (state instanceof Resource.Loading) {
      CoroutineUtils.show(activity.progressBar);
    } else {
      View view;
      String message;
      Snackbar snackbar;
      if (state instanceof Resource.Success) {
        // After an upload, the add button gets back its add-image label and is routed through the
        // camera permission check again, replacing whatever listener it held.
        activity.btnAddImage.setText(R.string.add_image);
        activity.btnAddImage.setOnClickListener(new CameraPermissionListener(activity));
        CoroutineUtils.hide(activity.progressBar);
        // The success payload must be a String, and it is stored as the adapter's new item.
        String image = (String) ((Resource.Success) state).data;
        DiseaseImageAdapter adapter = activity.adapter;
        // The item is appended before notifying, so the notified position is the new last index.
        adapter.items.add(image);
        int itemCount = adapter.getItemCount();
        // itemCount is read after the add, so with two images before, the new one sits at index 2.
        adapter.notifyItemRangeInserted(itemCount - 1, 1);
        // Bring the newly added image into view
        activity.recyclerView.smoothScrollToPosition(activity.adapter.getItemCount() - 1);
        view = CoroutineUtils.rootView(activity);
        message = activity.getString(R.string.message_success_upload);
        snackbar = Snackbar.make(view, message, 0);
      } else {
        if (!(state instanceof Resource.Fail)) {
          return;
        }
        CoroutineUtils.hide(activity.progressBar);
        Resource.Fail error = (Resource.Fail) state;
        Throwable throwable = error.error;
        // An expired token is handed to the activity and shows no snackbar.
        if (throwable instanceof ErrorMessageException) {
          activity.handleError();
          return;
        }
        if (!(throwable instanceof PlainErrorException)) {
          // The retry action wraps this Fail state, so pressing it runs that state's own onRetry
          // callback.
          snackbar = Snackbar.make(CoroutineUtils.rootView(activity), activity.getString(R.string.default_error_message), 0);
          snackbar.setAction(R.string.action_retry, new DiseaseTreatmentRetryListener(state));
        } else {
          // A PlainErrorException supplies its own user-facing text, which is shown without a
          // retry action.
          view = CoroutineUtils.rootView(activity);
          message = ((PlainErrorException) error.error).message;
          snackbar = Snackbar.make(view, message, 0);
        }
      }
      snackbar.show();
    }
  }
}
