/*
 * Runs the retry callback carried by a failed resource when a view is clicked.
 * DiseaseStateObserver uses it as the Snackbar retry action.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.DiseaseActivity;

import app.domain.resource.Resource;

public final class DiseaseRetryClickListener implements View.OnClickListener {
    public final Resource state;

    public DiseaseRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        // The stored state must be a Resource.Fail; any other Resource makes the cast throw
        // ClassCastException on click.
        Resource state = this.state;
        int code = DiseaseActivity.NO_ID;
        ((Resource.Fail) state).onRetry.invoke();
    }
}
