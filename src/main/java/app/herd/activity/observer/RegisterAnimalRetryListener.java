/*
 * Negative button of the register animal failure dialog: it resends the last model built by the
 * submit listener through the view model's send.
 */
package app.herd.activity.observer;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.RegisterAnimalModel;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

public final class RegisterAnimalRetryListener implements DialogInterface.OnClickListener {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noValue = RegisterAnimalActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        RegisterAnimalModel model = this.activity.registerAnimalModel;
        // registerAnimalModel is assigned by RegisterAnimalSubmitListener; while it is null, the
        // click does nothing.
        if (model != null) {
            this.activity.getViewModel().send(model);
        }
    }

    public RegisterAnimalRetryListener(RegisterAnimalActivity registerAnimalActivity) {
        this.activity = registerAnimalActivity;
    }
}
