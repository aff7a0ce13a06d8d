/*
 * Turns each state of the disposal save request into feedback on the disposal activity. Loading
 * shows the loading state, and success hides it and shows the returned text in a long snackbar.
 * Failure hides it and then branches on the error type: a message-error shows the expired-token
 * dialog, a plain error shows its message in a snackbar, and any other error opens a
 * non-cancelable save-or-try-again dialog that is built once and kept on the activity. Any other
 * state is ignored.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.DisposalAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DisposalAnimalObserver implements Observer<Resource<String>> {

    public final DisposalAnimalActivity activity;

    public DisposalAnimalObserver(DisposalAnimalActivity activity) {
        this.activity = activity;
    }

    @Override public void onChanged(Resource<String> it) {
        DisposalAnimalActivity activity = this.activity;
        int animalTypeId = DisposalAnimalActivity.ANIMAL_TYPE_ID;
        
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it instanceof Resource.Loading) {
            activity.setLoading(true);
        } else {
            // view and str are set only by the success and plain-error branches, and every other
            // path returns before the shared snackbar call at the end.
            View view;
            CharSequence str;
            if (it instanceof Resource.Success) {
                activity.setLoading(false);
                view = CoroutineUtils.getRootView(activity);
                // The cast assumes a Success carries its text in data, and that text is shown as
                // it is.
                str = (CharSequence) ((Resource.Success) it).data;
            } else if (it instanceof Resource.Fail) {
                activity.setLoading(false);
                Resource.Fail fail = (Resource.Fail) it;
                Throwable error = fail.error;
                // The token case returns before any snackbar, so the expired-token dialog is the
                // only feedback.
                if (error instanceof ErrorMessageException) {
                    activity.showExpiredTokenDialog();
                    return;
                } else if (error instanceof PlainErrorException) {
                    view = CoroutineUtils.getRootView(activity);
                    str = ((PlainErrorException) fail.error).message;
                } else {
                    // The dialog is created lazily and cached in failedDialog, so repeated
                    // failures reuse one instance whose button listeners refer to this activity.
                    if (activity.failedDialog == null) {
                        AlertDialog create = new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.dialog_confirm_save))
                                .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                                .setPositiveButton(activity.getString(R.string.action_save),
                                                         new DisposalConfirmDialogListener(activity)
                                )
                                .setNegativeButton(activity.getString(R.string.action_try_again),
                                                         new DisposalTryAgainDialogListener(activity)
                                )
                                .setCancelable(false)
                                .create();
                        Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …                .create()");
                        activity.failedDialog = create;
                    }
                    AlertDialog dialog = activity.failedDialog;
                    if (dialog != null) {
                        // Skipping show while the dialog is already visible keeps a second failure
                        // from showing the same dialog again.
                        if (!dialog.isShowing()) {
                            AlertDialog shownDialog = activity.failedDialog;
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
            } else {
                return;
            }
            // Shared exit for success and plain errors, using the view and text chosen above.
            Snackbar.make(view, str, Snackbar.LENGTH_LONG).show();
        }
    }
}
