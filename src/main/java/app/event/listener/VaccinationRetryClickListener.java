/*
 * Runs the retry callback held by a failed vaccination-program state when the snackbar action is
 * clicked; the state must be a Resource.Fail, or the cast throws.
 */
package app.event.listener;

import android.view.View;

import app.domain.resource.Resource;

import com.elteren.aim.presentation.event.activity.VaccinationProgramListActivity;

public final class VaccinationRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public VaccinationRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override public void onClick(View view) {
        Resource state = this.state;
        int defaultValue = VaccinationProgramListActivity.DEFAULT_VALUE;

        ((Resource.Fail) state).onRetry.invoke();
    }
}
