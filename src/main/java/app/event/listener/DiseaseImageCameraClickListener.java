/*
 * Camera button handler that opens the camera only after the camera permission check passes.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

import app.util.permission.PermissionManager;

public final class DiseaseImageCameraClickListener implements View.OnClickListener {
    public final DiseaseTreatmentAnimalImageActivity activity;

    @Override
    public final void onClick(View v) {
        DiseaseTreatmentAnimalImageActivity activity = this.activity;
        PermissionManager permissionManager = activity.permissionManager;
        // Only a true result from checkPermissions opens the camera; on false, this click ends
        // without opening it.
        if (permissionManager.checkPermissions(new String[]{"android.permission.CAMERA"}, true, 431)) {
            activity.openCamera();
        }
    }

    public DiseaseImageCameraClickListener(DiseaseTreatmentAnimalImageActivity activity) {
        this.activity = activity;
    }
}
