/*
 * Starts SpeciesActivity for a result with request code 9878 from the register animal screen; the
 * chosen species returns through the activity's onActivityResult with that code.
 */
package app.herd.activity.observer;

import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;
import com.elteren.aim.presentation.herd.activity.SpeciesActivity;

public final class OpenSpeciesListener implements View.OnClickListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "context");
        // No extras are passed, and the picker opens regardless of any species chosen earlier.
        this.activity.startActivityForResult(new Intent(this.activity, SpeciesActivity.class), 9878);
    }

    public OpenSpeciesListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
