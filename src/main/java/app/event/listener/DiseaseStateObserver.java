/*
 * Updates the disease list screen for each state it observes. Loading shows the initial loader,
 * and success hides it and shows the received list. Failure hides it and then opens either the
 * expired-token dialog or a Snackbar with a retry action. A value that is none of these three
 * states is ignored.
 */
package app.event.listener;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.DiseaseActivity;

import androidx.lifecycle.Observer;

import app.data.error.ErrorMessageException;
import app.domain.resource.Resource;
import app.event.coroutine.FailureCheckKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DiseaseStateObserver implements Observer {
    public final DiseaseActivity activity;

    public DiseaseStateObserver(DiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object state) {
        DiseaseActivity activity = this.activity;
        int code = DiseaseActivity.NO_ID;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.Loading) {
            activity.showInitialLoading();
        }
        else if (state instanceof Resource.Success) {
            activity.hideInitialLoading();
            // The success payload must be a List; the raw cast does not check element types.
            activity.showItems((List) ((Resource.Success) state).data);
        }
        else if (state instanceof Resource.Fail) {
            activity.hideInitialLoading();
            // ErrorMessageException is the only failure sent to the expired-token dialog; every
            // other error gets the Snackbar.
            if (((Resource.Fail) state).error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            }
            else {
                View root = FailureCheckKt.getRootView(activity);
                String message = ((Resource.Fail) state).error.getMessage();
                // An error with no message falls back to the default error string, so the Snackbar
                // is never given null text.
                if (message == null) {
                    message = activity.getString(R.string.default_error_message);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.default_error_message)");
                }
                // 0 is Snackbar.LENGTH_LONG.
                Snackbar obj = Snackbar.make(root, message, 0);
                // The action keeps a reference to this failed state, and tapping it reruns that
                // state's onRetry callback.
                obj.setAction(R.string.action_retry, new DiseaseRetryClickListener((Resource) state));
                obj.show();
            }
        }
    }
}
