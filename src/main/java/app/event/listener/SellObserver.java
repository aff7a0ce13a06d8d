/*
 * Maps each state of the sell save request onto the sell screen. Loading turns the loading
 * indicator on. Success turns it off, shows the returned text in a long snackbar, clears the held
 * sell model and empties the buyer field. Failure turns it off and branches on the error: a
 * message-error opens the expired-token dialog, a plain error shows its message, and any other
 * error opens a cached, non-cancelable dialog that offers save or try again.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.SellAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SellObserver implements Observer<Resource<String>> {

    public final SellAnimalActivity activity;

    public SellObserver(SellAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Resource<String> it) {
        SellAnimalActivity activity = this.activity;
        int defaultValue = SellAnimalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        if (it instanceof Resource.Loading) {
            activity.showLoading(true);
        } else if (it instanceof Resource.Success) {
            activity.showLoading(false);

            Snackbar.make(CoroutineUtils.getRootView(activity), (CharSequence) ((Resource.Success) it).data, Snackbar.LENGTH_LONG).show();
            // With sellModel cleared, a later click on the dialog's save button does nothing,
            // because SellSaveDialogListener sends only a non-null model.
            activity.sellModel = null;
            EditText editText = activity.etBuyer;
            if (editText != null) {
                // The buyer field must be bound by now, or the else branch throws.
                editText.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etBuyer");
                throw null;
            }
        } else if (it instanceof Resource.Fail) {
            activity.showLoading(false);
            // message is set only by the plain-error branch, and every other failure path returns
            // before the final snackbar.
            String message;

            if (((Resource.Fail) it).error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
                return;
            } else if (((Resource.Fail) it).error instanceof PlainErrorException) {
                //noinspection ConstantConditions
                message = ((PlainErrorException) ((Resource.Fail) it).error).message;
            } else {
                // The dialog is built on first need and kept in activity.dialog, so later failures
                // reuse it. Its save button goes to SellSaveDialogListener and its try-again
                // button to SellRetryDialogListener.
                if (activity.dialog == null) {
                    AlertDialog create = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_confirm_save))
                                                 .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                                                 .setPositiveButton(activity.getString(R.string.action_save),
                                                         new SellSaveDialogListener(activity)
                                                 )
                                                 .setNegativeButton(activity.getString(R.string.action_try_again),
                                                         new SellRetryDialogListener(activity)

                                                 ).setCancelable(false)
                                                 .create();
                    Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …                .create()");
                    activity.dialog = create;
                }

                AlertDialog dialog = activity.dialog;
                if (dialog != null) {
                    // A dialog that is already visible is left alone rather than shown again.
                    if (!dialog.isShowing()) {
                        AlertDialog shownDialog = activity.dialog;

                        if (shownDialog != null) {
                            shownDialog.show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
            }

            // Only the plain-error path reaches this snackbar.
            Snackbar.make(CoroutineUtils.getRootView(activity), message, Snackbar.LENGTH_LONG).show();
        }
    }
}
