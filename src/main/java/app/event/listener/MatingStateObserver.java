/*
 * Updates the mating screen for each save state it observes. Loading turns the loading indicator
 * on. Success turns it off, shows the returned message and resets the form: the pending model, the
 * herd and bull fields, and the stored herd and animal ids. Failure turns loading off and then
 * branches on the error type: the expired-token dialog, a Snackbar with the plain error's message,
 * or a save/try-again dialog. That dialog cannot be cancelled, is built once and is kept on the
 * activity.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.MatingAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.FailureCheckKt;

import kotlin.jvm.internal.Intrinsics;

public final class MatingStateObserver implements Observer {
    public final MatingAnimalActivity activity;

    public MatingStateObserver(MatingAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object state) {
        MatingAnimalActivity activity = this.activity;
        int index = MatingAnimalActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.Loading)
            activity.setLoading(true);
        else if (state instanceof Resource.Success) {
            activity.setLoading(false);
            // The success payload must be a CharSequence, since it is shown as the Snackbar text;
            // 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(FailureCheckKt.getRootView(activity), (CharSequence) ((Resource.Success) state).data, 0).show();
            // Clearing the pending model drops the request that just succeeded.
            activity.eventModel = null;
            EditText dd = activity.etHerdId;
            if (dd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etHerdId");
                throw null;
            }
            dd.setText("");
            dd = activity.etBull;
            if (dd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etBull");
                throw null;
            }
            dd.setText("");
            // The stored herd and animal ids are reset along with the text fields, so the ids
            // never outlive the fields they came from.
            activity.herdId = "";
            activity.selectedAnimalId = "";
        }
        else if (state instanceof Resource.Fail) {
            activity.setLoading(false);
            final Throwable error = ((Resource.Fail) state).error;
            // Any error that is neither ErrorMessageException nor PlainErrorException falls
            // through to the save dialog.
            if (error instanceof ErrorMessageException)
                activity.showExpiredTokenDialog();
            else if (error instanceof PlainErrorException)
                Snackbar.make(FailureCheckKt.getRootView(activity), ((PlainErrorException) ((Resource.Fail) state).error).message, 0).show();
            else {
                // The dialog is created on the first such failure and cached in
                // activity.alertDialog, so later failures reuse the same instance and its
                // listeners.
                if (activity.alertDialog == null) {
                    // setCancelable(false) stops back presses and outside taps from dismissing the
                    // dialog, so the user has to pick save or try again. Both button listeners get
                    // the activity.
                    AlertDialog otherwise = new AlertDialog.Builder(activity)
                            .setTitle((CharSequence)activity.getString(R.string.dialog_confirm_save))
                            .setMessage((CharSequence)activity.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton((CharSequence)activity.getString(R.string.action_save), new MatingSaveClickListener2(activity))
                            .setNegativeButton((CharSequence)activity.getString(R.string.action_try_again), new MatingDeleteClickListener(activity))
                            .setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue((Object)otherwise, "Builder(this)\n          \u2026                .create()");
                    activity.alertDialog = (AlertDialog)otherwise;
                }
                AlertDialog dialog = activity.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // Calling show only while the dialog is hidden means repeated failures leave the
                // one visible dialog as it is.
                if (!dialog.isShowing()) {
                    AlertDialog alertDialog = activity.alertDialog;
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
