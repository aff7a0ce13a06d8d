/*
 * Requests the fine and coarse location permissions and reads the device's newest last known fix.
 * A screen builds it with a listener, calls requestLocation, and passes its
 * onRequestPermissionsResult through to this class; a grant from either path reaches
 * onLocationGranted. getLocation checks the permission again, scans the enabled providers for the
 * most recent fix and formats it as JSON text.
 */
package app.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.Locale;

/**
 * Asks for the location permission and reads the device's last known location. The result of a
 * request is forwarded here by the screen's onRequestPermissionsResult and reported to the listener.
 */
public final class LocationManager {
    /**
     * onRequestPermissionsResult acts only on requests tagged with this code.
     */
    public static final int REQUEST_CODE = 9871;
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private final Activity activity;
    private final LocationListener listener;

    public interface LocationListener {
        void onLocationGranted();

        void onLocationDenied();
    }

    public LocationManager(Activity activity, LocationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Returns true as soon as either permission is granted, so coarse alone is enough.
     */
    public boolean isPermissionGranted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /** Asks the activity for the permission; when it is already granted, the listener hears so. */
    public void requestLocation(Activity requester) {
        if (isPermissionGranted()) {
            onGranted();
        } else {
            // The answer reaches the activity's onRequestPermissionsResult, which must forward it
            // here.
            ActivityCompat.requestPermissions(requester, PERMISSIONS, REQUEST_CODE);
        }
    }

    /** The same through the fragment, so that its onRequestPermissionsResult gets the answer. */
    public void requestLocation(Fragment requester) {
        if (isPermissionGranted()) {
            onGranted();
        } else {
            requester.requestPermissions(PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * Results under any other code are ignored. One granted entry is enough to count as granted;
     * an empty grantResults reports denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                onGranted();
                return;
            }
        }
        // The listener may be null, in which case the result is dropped.
        if (listener != null) {
            listener.onLocationDenied();
        }
    }

    private void onGranted() {
        if (listener != null) {
            listener.onLocationGranted();
        }
    }

    /** The last known location as {"latitude":..,"longitude":..}, or "" when none is known. */
    public String getLocation() {
        if (!isPermissionGranted()) {
            return "";
        }
        android.location.LocationManager manager =
                (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return "";
        }
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. Among their fixes the one with the
            // latest time wins, so a fix at time 2000 beats one at 1000.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return "";
        }
        if (best == null) {
            return "";
        }
        // Locale.US keeps a dot as the decimal mark whatever the device locale, and %f prints six
        // decimals, e.g. 52.100000.
        return String.format(Locale.US, "{\"latitude\":%f,\"longitude\":%f}", best.getLatitude(), best.getLongitude());
    }

    /**
     * Delegates to getLocation, so it only reads the last known fix.
     */
    public String getCurrentLocation() {
        return getLocation();
    }
}
