/*
 * Starts LocationActivity for a result with request code 9870 from the edit owner screen, so the
 * picked location comes back through the activity's onActivityResult with that code.
 */
package app.herd.activity.observer;

import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;
import com.elteren.aim.presentation.owner.activity.LocationActivity;

public final class OpenLocationListener implements View.OnClickListener {
    public final EditOwnerActivity activity;

    @Override
    public final void onClick(View view) {
        EditOwnerActivity editOwnerActivity = this.activity;
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editOwnerActivity, "this$0");
        EditOwnerActivity activity2 = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "context");
        // No extras are sent, so the picker is not told about any location picked earlier.
        activity2.startActivityForResult(new Intent(activity2, LocationActivity.class), 9870);
    }

    public OpenLocationListener(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
