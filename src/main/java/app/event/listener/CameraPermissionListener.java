/*
 * Starts the camera from a button click once the camera permission check passes, using the
 * permission manager the activity holds.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

import app.util.permission.PermissionManager;

public final class CameraPermissionListener implements View.OnClickListener {

  public final DiseaseTreatmentAnimalImageActivity activity;

  public CameraPermissionListener(DiseaseTreatmentAnimalImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    PermissionManager permissionManager = activity.permissionManager;
    // openCamera runs only when checkPermissions returns true; on false this click does nothing
    // further here.
    if (permissionManager.checkPermissions(new String[]{"android.permission.CAMERA"}, true, 431)) {
      activity.openCamera();
    }
  }
}
