/*
 * Confirm dialog handler that dismisses the dialog and opens the image screen. It passes the view
 * model's disease and treatment results as the case_id and msg_id extras.
 */
package app.event.listener;

import android.content.DialogInterface;
import android.content.Intent;

import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

public final class DiseaseTreatmentConfirmListener implements DialogInterface.OnClickListener {
    public final DiseaseTreatmentAnimalActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DiseaseTreatmentAnimalActivity activity = this.activity;
        dialog.dismiss();

        String caseId = activity.getViewModel().diseaseResult.getValue();
        String msgId = "";
        // Missing values are sent as empty strings, so both extras are always present and never
        // null.
        if (caseId == null) {
            caseId = "";
        }
        String msgIdValue = activity.getViewModel().treatmentResult.getValue();
        if (msgIdValue != null) {
            msgId = msgIdValue;
        }

        // Example: a null diseaseResult and a set treatmentResult give an empty case_id and msg_id
        // equal to that value.
        Intent intent = new Intent(activity, DiseaseTreatmentAnimalImageActivity.class);
        intent.putExtra("case_id", caseId);
        intent.putExtra("msg_id", msgId);
        activity.startActivity(intent);
    }

    public DiseaseTreatmentConfirmListener(DiseaseTreatmentAnimalActivity activity) {
        this.activity = activity;
    }
}
