/*
 * Starts SimpleHerdActivity for a result, with no extras. The result comes back with request code
 * 8872, which differs from the 8874 used by MatingHerdClickListener, so the two screens' results
 * can be told apart.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;
import com.elteren.aim.presentation.event.activity.SimpleHerdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MatingHerdListClickListener implements View.OnClickListener {

    public final MatingAnimalActivity activity;

    public MatingHerdListClickListener(MatingAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MatingAnimalActivity this$0 = this.activity;
        final int DEFAULT_INDEX = MatingAnimalActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.startActivityForResult(new Intent(this$0, SimpleHerdActivity.class), 8872);
    }
}
