/*
 * Invokes the retry callback of a failed procedure-list state when the snackbar action is clicked;
 * the stored state must be a Resource.Fail, or the cast throws.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.ProcedureActivity;

import app.domain.resource.Resource;

public final class ProcedureRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public ProcedureRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override public void onClick(View view) {
        Resource state = this.state;

        int index = ProcedureActivity.DEFAULT_INDEX;

        ((Resource.Fail) state).onRetry.invoke();
    }
}
