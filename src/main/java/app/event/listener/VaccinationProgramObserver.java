/*
 * Reflects the states of the vaccination program list request on its list screen. Loading shows
 * the initial loading view, and success hides it and passes the list to showItems. Failure hides
 * it and then shows either the expired-token dialog or a long snackbar with a retry action. The
 * retry action is built around the failed state, whose callback repeats the request.
 */
package app.event.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.VaccinationProgramListActivity;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VaccinationProgramObserver implements Observer<Resource<List<?>>> {

    public final VaccinationProgramListActivity activity;

    public VaccinationProgramObserver(VaccinationProgramListActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Resource<List<?>> it) {
        VaccinationProgramListActivity activity = this.activity;
        int defaultValue = VaccinationProgramListActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it instanceof Resource.Loading) {
            activity.showInitialLoading();
        } else if (it instanceof Resource.Success) {
            activity.hideInitialLoading();

            activity.showItems((List) ((Resource.Success) it).data);
        } else if (it instanceof Resource.Fail) {
            activity.hideInitialLoading();

            if (((Resource.Fail) it).error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            } else {
                View view = CoroutineUtils.getRootView(activity);
                String message = ((Resource.Fail) it).error.getMessage();
                // If the error carries no message, the default error string is shown instead, so
                // the snackbar never gets null text.
                if (message == null) {
                    message = activity.getString(R.string.default_error_message);
                }
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);

                // Passing the Fail state lets the retry click invoke that state's onRetry.
                snackbar.setAction(R.string.action_retry, new VaccinationRetryClickListener(it));
                snackbar.show();
            }
        }
    }
}
