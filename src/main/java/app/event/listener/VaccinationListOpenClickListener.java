/*
 * Starts VaccinationProgramListActivity for a result whenever the bound view is clicked. Handling
 * the returned pick is left to the activity's result callback.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;
import com.elteren.aim.presentation.event.activity.VaccinationProgramListActivity;

final public class VaccinationListOpenClickListener implements View.OnClickListener {

    final private VaccinationProgramActivity activity;

    public VaccinationListOpenClickListener(VaccinationProgramActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onClick(View it) {
        VaccinationProgramActivity activity = this.activity;
        // The intent carries no extras, so the list screen opens without any selection context
        // from this screen.
        Intent intent = new Intent(activity, VaccinationProgramListActivity.class);
        // request code under which the chosen program is returned
        activity.startActivityForResult(intent, 8889);
    }
}
