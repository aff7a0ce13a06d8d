/*
 * Runs the retry callback of a failed resource when the view is clicked.
 */
package app.event.listener;

import android.view.View;

import com.elteren.aim.presentation.event.activity.SimpleHerdDetailActivity;

import app.domain.resource.Resource;

public final class SimpleHerdRetryClickListener implements View.OnClickListener {
    public final Resource state;

    public SimpleHerdRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        // The held state must be a Resource.Fail; any other Resource makes the cast throw
        // ClassCastException on click.
        Resource state = this.state;
        int code = SimpleHerdDetailActivity.DEFAULT_CODE;
        ((Resource.Fail) state).onRetry.invoke();
    }
}
