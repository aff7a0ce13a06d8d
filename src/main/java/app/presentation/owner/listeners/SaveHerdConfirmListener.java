/*
 * Positive-button handler that passes the herd held by RegisterHerdActivity to its view model's
 * sendHerd; if no herd is set, the click does nothing.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.HerdModel;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveHerdConfirmListener implements DialogInterface.OnClickListener {

    public final RegisterHerdActivity activity;

    public SaveHerdConfirmListener(RegisterHerdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RegisterHerdActivity this_ = this.activity;
        int noFlags = RegisterHerdActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        HerdModel herdModel = this_.herdModel;
        // Unlike RegisterHerdConfirmListener, no date is attached; the herd goes to sendHerd as it
        // is.
        if (herdModel != null) {
            this_.getViewModel().sendHerd(herdModel);
        }
    }
}
