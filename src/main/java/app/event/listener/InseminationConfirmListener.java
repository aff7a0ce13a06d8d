/*
 * Resends the pending insemination request when a dialog button is clicked. The request is the
 * model that InseminationSaveClickListener2 stores in activity.eventModel before its first send.
 * If no model is stored, the click does nothing.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventInseminationModel;
import com.elteren.aim.presentation.event.activity.InseminationAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InseminationConfirmListener implements DialogInterface.OnClickListener {
    public final InseminationAnimalActivity activity;

    public InseminationConfirmListener(InseminationAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        InseminationAnimalActivity activity = this.activity;
        int code = InseminationAnimalActivity.ANIMAL_TYPE_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventInseminationModel it = activity.eventModel;
        if (it != null)
            activity.getViewModel().send(it);
    }
}
