/*
 * Handles the try-again button of the disposal failure dialog by resending the activity's current
 * disposal model through its view model, so a failed request can be repeated unchanged.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventDisposalModel;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DisposalTryAgainDialogListener implements DialogInterface.OnClickListener {

    public final DisposalAnimalActivity activity;

    public DisposalTryAgainDialogListener(DisposalAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        DisposalAnimalActivity activity = this.activity;
        int animalTypeId = DisposalAnimalActivity.ANIMAL_TYPE_ID;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        EventDisposalModel eventModel = activity.eventModel;

        // When no model is held, the click sends nothing and the dialog simply closes.
        if (eventModel != null) {
            activity.getViewModel().send(eventModel);
        }
    }
}
