/*
 * Reacts to each save result for an animal size measurement on SizeAnimalActivity. Loading turns
 * the activity's loading state on. Success turns it off, shows the returned data in a Snackbar and
 * empties the chest size, gumba height and body length inputs along with sizeModel. Failure turns
 * it off and chooses a reaction by error type. The generic failure dialog is kept in the
 * activity's alertDialog field.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.SizeAnimalActivity;

import app.domain.resource.Resource;
import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SizeAnimalObserver implements Observer {

    public final SizeAnimalActivity activity;

    public SizeAnimalObserver(SizeAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        SizeAnimalActivity this$0 = this.activity;
        // A null value matches none of the branches and is ignored; a value that is not a Resource
        // throws ClassCastException.
        Resource result = (Resource) value;
        final int defaultCode = SizeAnimalActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (result instanceof Resource.Loading) {
            this$0.setLoading(true);
        } else if (result instanceof Resource.Success) {
            this$0.setLoading(false);
            // The success data is cast to CharSequence for the Snackbar text, so the result
            // carried here must be text; any other data throws ClassCastException.
            Snackbar.make(CoroutineUtils.getRootView(this$0), (CharSequence) ((Resource.Success<?>) result).data, 0).show();
            EditText editText = this$0.chestSizeInput;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etChestSize");
                throw null;
            }
            editText.setText("");
            EditText editText2 = this$0.gumbaHeightInput;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etGumbaHeight");
                throw null;
            }
            editText2.setText("");
            EditText editText3 = this$0.bodyLengthInput;
            if (editText3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etBodyLength");
                throw null;
            }
            editText3.setText("");
            // Clearing sizeModel after the inputs drops the measurements of the save that just
            // finished.
            this$0.sizeModel = null;
        } else if (result instanceof Resource.Fail) {
            this$0.setLoading(false);
            // ErrorMessageException opens the expired-token dialog, PlainErrorException shows its
            // own message, and any other error opens the save or try-again dialog.
            Throwable error = ((Resource.Fail<?>) result).error;
            if (error instanceof ErrorMessageException) {
                this$0.showExpiredTokenDialog();
            } else if (error instanceof PlainErrorException) {
                Snackbar.make(CoroutineUtils.getRootView(this$0), ((PlainErrorException) ((Resource.Fail<?>) result).error).message, 0).show();
            } else {
                // the failure dialog is created once and reused
                if (this$0.alertDialog == null) {
                    // setCancelable(false) keeps back presses and outside touches from closing it,
                    // so the user must pick save, handled by SizeDateConfirmListener, or try
                    // again, handled by SizeConfirmListener.
                    AlertDialog failedDialog = new AlertDialog.Builder(this$0)
                            .setTitle(this$0.getString(R.string.dialog_confirm_save))
                            .setMessage(this$0.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton(this$0.getString(R.string.action_save), new SizeDateConfirmListener(this$0))
                            .setNegativeButton(this$0.getString(R.string.action_try_again), new SizeConfirmListener(this$0))
                            .setCancelable(false)
                            .create();
                    Intrinsics.checkNotNullExpressionValue(failedDialog, "Builder(this)\n          \u2026                .create()");
                    this$0.alertDialog = failedDialog;
                }
                AlertDialog failedDialog = this$0.alertDialog;
                if (failedDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // Skipping show while the dialog is visible keeps repeated failures from calling
                // show again on the same instance.
                if (!failedDialog.isShowing()) {
                    failedDialog = this$0.alertDialog;
                    if (failedDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                    failedDialog.show();
                }
            }
        }
    }
}
