/*
 * Updates the weight screen for each save state it observes. Loading turns the loading indicator
 * on. Success turns it off, shows the returned message, empties the value field and clears the
 * pending weight model. Failure turns loading off and branches on the error type: expired-token
 * dialog, a Snackbar with the plain error's message, or a save/try-again dialog. That dialog
 * cannot be cancelled, is built once and is kept in activity.alertDialog.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.WeightAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.FailureCheckKt;

import kotlin.jvm.internal.Intrinsics;

public final class WeightStateObserver implements Observer {
    public final WeightAnimalActivity activity;

    public WeightStateObserver(WeightAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object state) {
        WeightAnimalActivity activity = this.activity;
        int code = WeightAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.Loading)
            activity.setLoading(true);
        else if (state instanceof Resource.Success) {
            activity.setLoading(false);
            // The success payload must be a CharSequence, since it is shown as the Snackbar text;
            // 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(FailureCheckKt.getRootView(activity), (CharSequence) ((Resource.Success) state).data, 0).show();
            EditText obj = activity.valueInput;
            if (obj == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etValue");
                throw null;
            }
            obj.setText("");
            // Clearing the pending model after emptying the field drops the request that just
            // succeeded.
            activity.weightModel = null;
        } else if (state instanceof Resource.Fail) {
            activity.setLoading(false);
            final Throwable error = ((Resource.Fail) state).error;
            // ErrorMessageException goes to the expired-token dialog and PlainErrorException to a
            // Snackbar. Any other error reaches the save dialog.
            if (error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            }
            else if (error instanceof PlainErrorException) {
                Snackbar.make(FailureCheckKt.getRootView(activity), ((PlainErrorException) ((Resource.Fail) state).error).message, 0).show();
            }
            else {
                // The dialog is created on the first unclassified failure and cached, so later
                // failures reuse one instance with the same save and retry listeners.
                if (activity.alertDialog == null) {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so the user has to choose save or try again.
                    AlertDialog otherwise = new AlertDialog.Builder(activity)
                            .setTitle((CharSequence)activity.getString(R.string.dialog_confirm_save))
                            .setMessage((CharSequence)activity.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton((CharSequence)activity.getString(R.string.action_save), new WeightSaveDialogListener(activity))
                            .setNegativeButton((CharSequence)activity.getString(R.string.action_try_again), new WeightRetryListener(activity))
                            .setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue((Object)otherwise, "Builder(this)\n          \u2026                .create()");
                    activity.alertDialog = (AlertDialog)otherwise;
                }
                AlertDialog dialog = activity.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // The dialog is shown only while hidden, so a repeated failure leaves the visible
                // dialog as it is.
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
