/*
 * Opens the herd detail screen for a registered herd, passing its id, name and location label as
 * intent extras under the keys id, name and location.
 */
package app.presentation.owner.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.herd.activity.HerdActivity;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import app.herd.uimodel.HerdUiModel;

public final class OpenHerdClickListener implements View.OnClickListener {
    public final RegisterHerdActivity activity;
    public final HerdUiModel herd;

    @Override
    public final void onClick(View view) {
        Activity context = this.activity;
        HerdUiModel herd = this.herd;
        String id = herd.id;
        String name = herd.name;
        // herd.location must be non-null here, or the click throws NullPointerException before the
        // screen opens.
        String location = herd.location.label;
        Intent intent = new Intent(context, HerdActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("location", location);
        context.startActivity(intent);
    }

    public OpenHerdClickListener(RegisterHerdActivity activity, HerdUiModel herd) {
        this.activity = activity;
        this.herd = herd;
    }
}
