/*
 * Negative button of the edit owner failure dialog: it resends the last owner model built by the
 * submit listener through the view model's sendOwner.
 */
package app.herd.activity.observer;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;

public final class EditOwnerRetryListener implements DialogInterface.OnClickListener {
    public final EditOwnerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        HerdModel model = this.activity.herdModel;
        // herdModel is assigned by EditOwnerSubmitListener; while it is null, the click does
        // nothing.
        if (model != null) {
           this.activity.getViewModel().sendOwner(model);
        }
    }

    public EditOwnerRetryListener(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
