/*
 * Uploads one image file, fixed when the listener is built, through the activity's view model on
 * each click.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

import java.io.File;

public final class PhotoCaptureListener implements View.OnClickListener {

  public final File file;

  public final DiseaseTreatmentAnimalImageActivity activity;

  public PhotoCaptureListener(File file, DiseaseTreatmentAnimalImageActivity activity) {
    this.file = file;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // A null file makes the click do nothing, so no upload starts.
    if (file != null) {
      activity.getViewModel().uploadImage(file);
    }
  }
}
