/*
 * Calls the retry callback of a failed sign-list state when the snackbar action is clicked; the
 * state must be a Resource.Fail, or the cast throws.
 */
package app.event.listener;

import android.view.View;

import app.domain.resource.Resource;

import com.elteren.aim.presentation.event.activity.SignActivity;

public final class SignRetryClickListener implements View.OnClickListener {

    public final Resource state;

    public SignRetryClickListener(Resource state) {
        this.state = state;
    }

    @Override public void onClick(View view) {
        Resource state = this.state;
        int defaultCode = SignActivity.DEFAULT_CODE;

        ((Resource.Fail) state).onRetry.invoke();
    }
}
