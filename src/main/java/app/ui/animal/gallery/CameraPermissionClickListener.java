/*
 * Camera button handler for the gallery: it asks the activity's PermissionManager about the camera
 * permission and opens the camera only when that check returns true.
 */
package app.ui.animal.gallery;

import android.view.View;

import com.elteren.aim.presentation.animal.activity.AnimalGalleryActivity;

import app.util.permission.PermissionManager;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionClickListener implements View.OnClickListener {

    public final AnimalGalleryActivity activity;

    public CameraPermissionClickListener(AnimalGalleryActivity animalGalleryActivity) {
        activity = animalGalleryActivity;
    }

    @Override
    public void onClick(View view) {
        AnimalGalleryActivity animalGalleryActivity = activity;
        int i2 = AnimalGalleryActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(animalGalleryActivity, "this$0");
        PermissionManager permissionManager = animalGalleryActivity.permissionManager;
        // permissionManager must be initialised before the first click, or this throws
        // UninitializedPropertyAccessException.
        if (permissionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
            throw null;
        }
        // On a false result this click does nothing more; the true and 100 arguments are passed to
        // checkPermissions unchanged.
        if (permissionManager.checkPermissions(new String[]{"android.permission.CAMERA"}, true, 100)) {
            animalGalleryActivity.openCamera();
        }
    }

}
