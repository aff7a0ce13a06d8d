/*
 * Updates the non-drug procedure screen for each save state it observes. Loading shows the loader.
 * Success hides it, shows the returned message, clears the pending procedure model and empties the
 * procedure field for the next entry. Failure hides the loader and branches on the error type:
 * expired-token dialog, a Snackbar with the plain error's message, or a save/try-again dialog.
 * That dialog cannot be cancelled, is built once and is kept in activity.dialog.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.ProcedureNonDrugAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.FailureCheckKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProcedureNonDrugStateObserver implements Observer {
    public final ProcedureNonDrugAnimalActivity activity;

    public ProcedureNonDrugStateObserver(ProcedureNonDrugAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object state) {
        ProcedureNonDrugAnimalActivity activity = this.activity;
        int code = ProcedureNonDrugAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (state instanceof Resource.Loading) {
            activity.showLoading(true);
        }
        else if (state instanceof Resource.Success) {
            activity.showLoading(false);
            // The success payload must be a CharSequence, since it is shown as the Snackbar text;
            // 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(FailureCheckKt.getRootView(activity), (CharSequence) ((Resource.Success) state).data, 0).show();
            // Clearing the pending model drops the request that just succeeded, before the field
            // is emptied.
            activity.procedureModel = null;
            EditText sss = activity.etProcedure;
            if (sss == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etProcedure");
                throw null;
            }
            sss.setText("");
        }
        else if (state instanceof Resource.Fail) {
            activity.showLoading(false);
            final Throwable error = ((Resource.Fail) state).error;
            // ErrorMessageException goes to the expired-token dialog and PlainErrorException to a
            // Snackbar. Every other error falls through to the save dialog.
            if (error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            }
            else if (error instanceof PlainErrorException) {
                Snackbar.make(FailureCheckKt.getRootView(activity), ((PlainErrorException) ((Resource.Fail) state).error).message, 0).show();
            }
            else {
                // The dialog is built on the first unclassified failure and cached on the
                // activity, so later failures reuse the same instance and listeners.
                if (activity.dialog == null) {
                    // setCancelable(false) stops back presses and outside taps from closing the
                    // dialog, so the user has to pick save or try again. Each button listener gets
                    // the activity.
                    AlertDialog otherwise = new AlertDialog.Builder(activity)
                            .setTitle((CharSequence)activity.getString(com.elteren.aim.R.string.dialog_confirm_save))
                            .setMessage((CharSequence)activity.getString(com.elteren.aim.R.string.dialog_confirm_message_save))
                            .setPositiveButton((CharSequence)activity.getString(com.elteren.aim.R.string.action_save), new ProcedureNonDrugSaveClickListener2(activity))
                            .setNegativeButton((CharSequence)activity.getString(com.elteren.aim.R.string.action_try_again), new ProcedureNonDrugRetryListener(activity))
                            .setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue((Object)otherwise, "Builder(this)\n          \u2026                .create()");
                    activity.dialog = (AlertDialog)otherwise;
                }
                AlertDialog dialog = activity.dialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // The dialog is shown only while hidden, so a second failure does not call show on
                // a dialog already on screen.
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
