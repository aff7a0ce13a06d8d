/*
 * Handles the try-again button of a dialog on the birth screen by sending the activity's current
 * birth model back through its view model; the dialog and button index are not used.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventBirthModel;
import com.elteren.aim.presentation.event.activity.BirthAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BirthTryAgainDialogListener implements DialogInterface.OnClickListener {

    public final BirthAnimalActivity activity;

    public BirthTryAgainDialogListener(BirthAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        BirthAnimalActivity activity = this.activity;
        int noId = BirthAnimalActivity.NO_ID;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventBirthModel eventModel = activity.birthModel;

        // With no birth model held there is nothing to resend, so the click does nothing.
        if (eventModel != null) {
            activity.getViewModel().send(eventModel);
        }
    }
}
