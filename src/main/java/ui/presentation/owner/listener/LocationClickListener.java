/*
 * Handles a tap by taking the home fragment's LocationManager and calling requestLocation on it,
 * passing the fragment itself as the argument.
 */
package ui.presentation.owner.listener;

import android.view.View;

import com.elteren.aim.presentation.owner.fragment.HomeFragment;

import app.util.permission.LocationManager;

public final class LocationClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public LocationClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        LocationManager locationManager = fragment.locationManager;
        locationManager.requestLocation(fragment);
    }
}
