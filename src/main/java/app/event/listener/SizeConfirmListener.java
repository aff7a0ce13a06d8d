/*
 * Sends the size screen's pending model through its view model when a dialog button is clicked. If
 * no model is pending, the click does nothing.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventSizeModel;
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SizeConfirmListener implements DialogInterface.OnClickListener {
    public final SizeAnimalActivity activity;

    public SizeConfirmListener(SizeAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SizeAnimalActivity activity = this.activity;
        int code = SizeAnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventSizeModel it = activity.sizeModel;
        if (it != null)
            activity.getViewModel().send(it);
    }
}
