/*
 * Closes whichever dialog it is attached to. It keeps no state, so the single shared instance can
 * serve every dialog, such as the add-image dialog's cancel button.
 */
package app.event.listener;

import android.content.DialogInterface;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final int ANIMAL_TYPE_ID = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
        dialogInterface.dismiss();
    }
}
