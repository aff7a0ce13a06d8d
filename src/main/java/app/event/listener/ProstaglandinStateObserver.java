/*
 * Updates the prostaglandin screen for each save state it observes. Loading shows the loader.
 * Success hides it, shows the returned message, empties the injection-date field and clears the
 * pending prostaglandin model. Failure hides the loader and branches on the error type:
 * expired-token dialog, a Snackbar with the plain error's message, or a save/try-again dialog.
 * That dialog cannot be cancelled, is built once and is kept in activity.dialog.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.ProstaglandinAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.FailureCheckKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProstaglandinStateObserver implements Observer {
    public final ProstaglandinAnimalActivity activity;

    public ProstaglandinStateObserver(ProstaglandinAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object state) {
        ProstaglandinAnimalActivity activity = this.activity;
        int code = ProstaglandinAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.Loading)
            activity.showLoading(true);
        else if (state instanceof Resource.Success)  {
            activity.showLoading(false);
            // The success payload must be a CharSequence, since it is shown as the Snackbar text;
            // 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(FailureCheckKt.getRootView(activity), (CharSequence) ((Resource.Success) state).data, 0).show();
            EditText sss = activity.etInjectDate;
            if (sss == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etInjectDate");
                throw null;
            }
            sss.setText("");
            // Clearing the pending model drops the request that just succeeded, so the form starts
            // empty.
            activity.prostaglandinModel = null;
        }
        else if (state instanceof Resource.Fail) {
            activity.showLoading(false);
            final Throwable error = ((Resource.Fail) state).error;
            // ErrorMessageException goes to the expired-token dialog and PlainErrorException to a
            // Snackbar with its message. Every other error reaches the save dialog.
            if (error instanceof ErrorMessageException)  {
                activity.showExpiredTokenDialog();
            }
            else if (error instanceof PlainErrorException) {
                Snackbar.make(FailureCheckKt.getRootView(activity), ((PlainErrorException) ((Resource.Fail) state).error).message, 0).show();
            }
            else {
                // Built only on the first unclassified failure and cached on the activity; later
                // failures reuse this instance and its two listeners.
                if (activity.dialog == null) {
                    // setCancelable(false) stops the dialog from being dismissed except through
                    // its buttons. Save and try-again each get a listener holding the activity.
                    AlertDialog otherwise = new AlertDialog.Builder(activity)
                            .setTitle((CharSequence)activity.getString(com.elteren.aim.R.string.dialog_confirm_save))
                            .setMessage((CharSequence)activity.getString(com.elteren.aim.R.string.dialog_confirm_message_save))
                            .setPositiveButton((CharSequence)activity.getString(com.elteren.aim.R.string.action_save), new ProstaglandinSaveClickListener2(activity))
                            .setNegativeButton((CharSequence)activity.getString(com.elteren.aim.R.string.action_try_again), new ProstaglandinConfirmListener(activity))
                            .setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue((Object)otherwise, "Builder(this)\n          \u2026                .create()");
                    activity.dialog = (AlertDialog)otherwise;
                }
                AlertDialog dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // The dialog is shown only while hidden, so repeated failures do not call show on
                // the dialog already visible.
                if (!dialog.isShowing()) {
                    AlertDialog alertDialog = activity.dialog;
                    if (alertDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                    alertDialog.show();
                }
            }
        }
    }
}
