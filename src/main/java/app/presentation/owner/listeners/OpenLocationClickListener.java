/*
 * Click handler on the herd registration screen that opens LocationActivity and expects a result
 * back in RegisterHerdActivity.
 */
package app.presentation.owner.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.elteren.aim.presentation.owner.activity.LocationActivity;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLocationClickListener implements View.OnClickListener {

    public final RegisterHerdActivity activity;

    public OpenLocationClickListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity this_ = this.activity;
        int noFlags = RegisterHerdActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(this_, "context");
        // The result comes back to RegisterHerdActivity tagged with request code 9870, so any
        // handling of the returned location has to check that same code.
        this_.startActivityForResult(new Intent(this_, LocationActivity.class), 9870);
    }
}
