/*
 * Button handler on the herd registration screen that asks the activity's location manager for a
 * location, passing the activity itself to the request.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

public final class LocationRequestClickListener implements View.OnClickListener {
    public final RegisterHerdActivity activity;

    @Override
    public final void onClick(View view) {
        RegisterHerdActivity activity = this.activity;
        activity.locationManager.requestLocation(activity);
    }

    public LocationRequestClickListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }
}
