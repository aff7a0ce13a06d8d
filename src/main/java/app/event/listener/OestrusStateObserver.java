/*
 * Observer that turns each Resource state of the oestrus save into UI. Loading turns loading on.
 * Success, and a failure holding a PlainErrorException, show a Snackbar with the text. An
 * ErrorMessageException opens the expired-token dialog. Any other failure shows a retry dialog
 * that is built once and cached on the activity. Other state types are ignored.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.OestrusAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class OestrusStateObserver implements Observer {
    public final OestrusAnimalActivity activity;

    @Override
    public final void onChanged(Object o) {
        OestrusAnimalActivity activity = this.activity;
        // Posting anything other than a Resource fails here with ClassCastException.
        Resource state = (Resource) o;
        if (state instanceof Resource.Loading) {
            activity.setLoading(true);
        } else {
            View view;
            CharSequence message;
            if (state instanceof Resource.Success) {
                activity.setLoading(false);
                view = CoroutineUtils.rootView(activity);
                // The success payload is cast to CharSequence, so it must be text.
                message = (CharSequence) ((Resource.Success) state).data;
            } else {
                // Unknown Resource subtypes return without changing the loading state.
                if (!(state instanceof Resource.Fail)) {
                    return;
                }
                activity.setLoading(false);
                Resource.Fail fail = (Resource.Fail) state;
                Throwable error = fail.error;
                // This is checked first, so an ErrorMessageException never reaches the snackbar or
                // the retry dialog.
                if (error instanceof ErrorMessageException) {
                    activity.showExpiredTokenDialog();
                    return;
                }
                if (!(error instanceof PlainErrorException)) {
                    // The dialog is built on the first such failure and reused afterwards; it
                    // cannot be cancelled, so the user must pick one of its two buttons.
                    if (activity.failedDialog == null) {
                        AlertDialog dialog = new AlertDialog.Builder(activity)
                                .setTitle(activity.getString(R.string.dialog_confirm_save))
                                .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                                .setPositiveButton(activity.getString(R.string.action_save), new OestrusRetryListener(activity))
                                .setNegativeButton(activity.getString(R.string.action_try_again), new OestrusSaveListener(activity))
                                .setCancelable(false).create();
                        activity.failedDialog = dialog;
                    }
                    AlertDialog dialog = activity.failedDialog;
                    // If the cached dialog is already showing, a second failure does not call show
                    // again.
                    if (!dialog.isShowing()) {
                        activity.failedDialog.show();
                    }
                    return;
                }
                view = CoroutineUtils.rootView(activity);
                message = ((PlainErrorException) fail.error).message;
            }
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(view, message, 0).show();
        }
    }

    public OestrusStateObserver(OestrusAnimalActivity activity) {
        this.activity = activity;
    }
}
