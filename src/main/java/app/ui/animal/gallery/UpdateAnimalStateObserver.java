/*
 * Reacts to each save state of the update-animal screen. Loading turns on the activity's loading
 * state. Success turns it off, shows the returned message, sets an OK result and closes the
 * screen. Failure turns it off and responds by error type, and unrecognized errors open one shared
 * confirm-or-retry dialog that is created on first use and kept on the activity.
 */
package app.ui.animal.gallery;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.UpdateAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.event.coroutine.CoroutineUtils;
import app.domain.resource.Resource;

/**
 * Holds the update activity whose loading state, result and dialog it drives.
 */
public final class UpdateAnimalStateObserver implements androidx.lifecycle.Observer {
    public final UpdateAnimalActivity activity;

    @Override
    public final void onChanged(Object value) {
        String propertyName;
        Resource resource = (Resource) value;
        int defaultInt = UpdateAnimalActivity.DEFAULT_INT;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        if (resource instanceof Resource.Loading) {
            this.activity.setLoading(true);
        } else if (resource instanceof Resource.Success) {
            this.activity.setLoading(false);
            // The success payload is cast to CharSequence and shown for duration 0, which is
            // Snackbar.LENGTH_LONG.
            Snackbar.make(CoroutineUtils.getRootView(this.activity), (CharSequence) ((Resource.Success) resource).data, 0).show();
            // Result code -1 is Activity.RESULT_OK, and the empty Intent carries no extras back to
            // the caller.
            this.activity.setResult(-1, new Intent());
            this.activity.finish();
        } else if (resource instanceof Resource.Fail) {
            this.activity.setLoading(false);
            Throwable error = ((Resource.Fail) resource).error;
            // An ErrorMessageException opens the expired-token dialog, a PlainErrorException shows
            // its own message, and everything else goes to the dialog.
            if (error instanceof ErrorMessageException) {
                this.activity.showExpiredTokenDialog();
            } else if (error instanceof PlainErrorException) {
                Snackbar.make(CoroutineUtils.getRootView(this.activity), ((PlainErrorException) ((Resource.Fail) resource).error).message, 0).show();
            } else {
                // The dialog is built once and reused on later failures, so its buttons keep this
                // activity's listeners. It is not cancelable, so only a button closes it.
                if (this.activity.alertDialog == null) {
                    AlertDialog create = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.dialog_confirm_save)).setMessage(this.activity.getString(R.string.dialog_confirm_message_save)).setPositiveButton(this.activity.getString(R.string.action_save), new ConfirmSaveDialogListener(this.activity)).setNegativeButton(this.activity.getString(R.string.action_try_again), new RetryDialogListener(this.activity)).setCancelable(false).create();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          \u2026                .create()");
                    this.activity.alertDialog = create;
                }
                AlertDialog alertDialog = this.activity.alertDialog;
                if (alertDialog != null) {
                    // A dialog already on screen is left as it is, so repeated failures do not
                    // stack dialogs.
                    if (!alertDialog.isShowing()) {
                        AlertDialog failedDialog = this.activity.alertDialog;
                        if (failedDialog != null) {
                            failedDialog.show();
                        } else {
                            propertyName = "failedDialog";
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                            throw null;
                        }
                    }
                } else {
                    propertyName = "failedDialog";
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
                    throw null;
                }
            }
        }
    }

    public UpdateAnimalStateObserver(UpdateAnimalActivity updateAnimalActivity) {
        this.activity = updateAnimalActivity;
    }
}
