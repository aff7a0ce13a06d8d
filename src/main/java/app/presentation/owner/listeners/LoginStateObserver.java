/*
 * Reacts to login state emissions for LoginActivity. Loading shows the loading view. Success opens
 * MainActivity and closes the login task. Fail hides the loading view and shows an indefinite
 * snackbar with the error text and a retry action that re-runs the failed operation through
 * RetryClickListener. A null value or any other state type matches no branch and is ignored.
 */
package app.presentation.owner.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.LoginActivity;
import com.elteren.aim.presentation.owner.activity.MainActivity;
import com.elteren.aim.presentation.ui.widget.LoadingView;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer {

    public final LoginActivity activity;

    public LoginStateObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        LoginActivity this_ = this.activity;
        int defaultId = LoginActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (resource instanceof Resource.Loading) {
            // loadingView must be assigned before the first Loading or Fail emission, or
            // UninitializedPropertyAccessException is thrown.
            LoadingView loadingView = this_.loadingView;
            if (loadingView != null) {
                CoroutineUtils.show(loadingView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        } else if (resource instanceof Resource.Success) {
            this_.startActivity(new Intent(this_, MainActivity.class));
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // MainActivity does not return to login.
            this_.finishAffinity();
        } else if (resource instanceof Resource.Fail) {
            LoadingView loadingView = this_.loadingView;
            if (loadingView != null) {
                CoroutineUtils.hide(loadingView);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
            // The throwable's message may be null; in that case the default_error_message string
            // is shown instead.
            String message = ((Resource.Fail) resource).error.getMessage();
            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the user retries
            // or another snackbar replaces it; the retry listener gets this Fail state.
            Snackbar.make(CoroutineUtils.rootView(this_), message == null ? this_.getString(R.string.default_error_message) : message, -2).setAction(R.string.action_retry, new RetryClickListener(resource)).show();
        }
    }
}
