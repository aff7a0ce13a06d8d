package app.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks runtime permissions for an activity and, when asked, requests the missing ones.
 */
public final class PermissionManager {
    private final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when every permission is granted. Otherwise, with request set, asks for them under
     * requestCode; the answer arrives in the activity's onRequestPermissionsResult.
     */
    public boolean checkPermissions(String[] permissions, boolean request, int requestCode) {
        // Stops at the first missing permission, yet when request is set the whole array is asked
        // for again, granted ones included.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (request) {
                    ActivityCompat.requestPermissions(activity, permissions, requestCode);
                }
                return false;
            }
        }
        return true;
    }

    public boolean areAllGranted(int[] grantResults) {
        // No results at all counts as not granted, so an empty answer never passes.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
