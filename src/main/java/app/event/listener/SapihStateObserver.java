/*
 * Observer that maps each Resource state of the sapih save onto the sapih activity's screen.
 * Loading turns the activity's loading indicator on, and Success and Fail turn it off. Success
 * then shows the returned text and resets the form, while Fail chooses a reaction by error type.
 * The failure dialog is built at most once, cached in the activity's dialog field and reused on
 * later failures.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.SapihAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SapihStateObserver implements Observer {
    public final SapihAnimalActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            this.activity.showLoading(true);
        } else if (resource instanceof Resource.Success) {
            this.activity.showLoading(false);
            // The success payload is cast to CharSequence and used as the Snackbar text; a
            // duration of 0 is Snackbar.LENGTH_LONG.
            Snackbar.make(CoroutineUtils.findRootView(this.activity), (CharSequence) ((Resource.Success) resource).data, 0).show();
            EditText etSapihDate = this.activity.etSapihDate;
            // This throws if the date field is still unassigned, so Success must only arrive after
            // the activity has set etSapihDate.
            if (etSapihDate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSapihDate");
                throw null;
            }
            etSapihDate.setText("");
            // The model is dropped only on success; every Fail branch leaves it in place.
            this.activity.sapihModel = null;
        } else if (resource instanceof Resource.Fail) {
            this.activity.showLoading(false);
            Throwable th = ((Resource.Fail) resource).error;
            // An ErrorMessageException opens the expired-token dialog instead of showing a
            // message.
            if (th instanceof ErrorMessageException) {
                this.activity.showExpiredTokenDialog();
            } else if (th instanceof PlainErrorException) {
                Throwable th2 = ((Resource.Fail) resource).error;
                if (th2 != null) {
                    Snackbar.make(CoroutineUtils.findRootView(this.activity), ((PlainErrorException) th2).message, 0).show();
                }
            } else {
                // Any other error, including a null one that matches neither instanceof check,
                // falls through to the save dialog.
                if (this.activity.dialog == null) {
                    SapihAnimalActivity sapihAnimalActivity = this.activity;
                    // setCancelable(false) stops the dialog from closing on a back press or an
                    // outside touch, so the user must pick one of the two buttons, each of which
                    // is given the activity.
                    AlertDialog create = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.dialog_confirm_save)).setMessage(this.activity.getString(R.string.dialog_confirm_message_save)).setPositiveButton(this.activity.getString(R.string.action_save), new SapihRetryListener(this.activity)).setNegativeButton(this.activity.getString(R.string.action_try_again), new SapihConfirmListener(this.activity)).setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …                .create()");
                    sapihAnimalActivity.dialog = create;
                }
                AlertDialog alertDialog = this.activity.dialog;
                if (alertDialog != null) {
                    // The isShowing check keeps repeated Fail emissions from showing the same
                    // dialog twice.
                    if (!alertDialog.isShowing()) {
                        AlertDialog alertDialog2 = this.activity.dialog;
                        if (alertDialog2 != null) {
                            alertDialog2.show();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
            }
        }
    }

    public SapihStateObserver(SapihAnimalActivity sapihAnimalActivity) {
        this.activity = sapihAnimalActivity;
    }
}
