/*
 * When its dialog button is pressed, sends the prostaglandin model last stored by
 * ProstaglandinSaveClickListener again, without rereading the form.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.data.repository.data.EventProstaglandinModel;
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProstaglandinConfirmListener implements DialogInterface.OnClickListener {

    public final ProstaglandinAnimalActivity activity;

    public ProstaglandinConfirmListener(ProstaglandinAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProstaglandinAnimalActivity this$0 = this.activity;
        final int DEFAULT_VALUE = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        EventProstaglandinModel model = this$0.prostaglandinModel;
        // If no model has been stored yet, the click does nothing. The button index i is not read,
        // so any button it is attached to resends.
        if (model != null) {
            this$0.getViewModel().send(model);
        }
    }
}
