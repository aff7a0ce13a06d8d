/*
 * Reacts to owner-send states from the edit owner view model. It toggles the loading indicator and
 * shows a success message as a snackbar. Failures fall into three kinds. An ErrorMessageException
 * opens the expired-token dialog. A PlainErrorException shows its message in a snackbar. Any other
 * error shows a non-cancelable dialog whose buttons are EditOwnerSaveListener and
 * EditOwnerRetryListener. That dialog is built once and cached on the activity, so repeated
 * failures reuse it.
 */
package app.herd.activity.observer;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.EditOwnerActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class EditOwnerStateObserver implements androidx.lifecycle.Observer {
    public final EditOwnerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        View view;
        CharSequence charSequence;
        EditOwnerActivity editOwnerActivity = this.activity;
        Resource state = (Resource) obj;
        int noValue = EditOwnerActivity.NO_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editOwnerActivity, "this$0");
        if (state instanceof Resource.Loading) {
            editOwnerActivity.showLoading(true);
        } else if (state instanceof Resource.Success) {
            editOwnerActivity.showLoading(false);
            view = CoroutineUtils.getRootView(editOwnerActivity);
            // Success carries the text to show, so its data must be a CharSequence or this cast
            // throws.
            charSequence = (CharSequence) ((Resource.Success) state).data;
            Snackbar snackbar = Snackbar.make(view, charSequence, 0);
            snackbar.show();

        } else if (state instanceof Resource.Fail) {
            editOwnerActivity.showLoading(false);
            Resource.Fail fail = (Resource.Fail) state;
            Throwable error = fail.error;
            if (error instanceof ErrorMessageException) {
                editOwnerActivity.showExpiredTokenDialog();
            } else if (!(error instanceof PlainErrorException)) {
                // Built only while alertDialog is null, then stored; later failures reuse the same
                // dialog and the same listeners.
                if (editOwnerActivity.alertDialog == null) {
                    AlertDialog create = new AlertDialog.Builder(editOwnerActivity).setTitle(editOwnerActivity.getString(R.string.dialog_confirm_save)).setMessage(editOwnerActivity.getString(R.string.dialog_confirm_message_save)).setPositiveButton(editOwnerActivity.getString(R.string.action_save), new EditOwnerSaveListener(editOwnerActivity)).setNegativeButton(editOwnerActivity.getString(R.string.action_try_again), new EditOwnerRetryListener(editOwnerActivity)).setCancelable(false).create();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …                .create()");
                    editOwnerActivity.alertDialog = create;
                }
                AlertDialog dialog = editOwnerActivity.alertDialog;
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                } else if (!dialog.isShowing()) {
                    AlertDialog dialogToShow = editOwnerActivity.alertDialog;
                    if (dialogToShow == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                    dialogToShow.show();
                }
            } else {
                // A plain error carries its own user-facing message, which is shown directly with
                // no retry.
                view = CoroutineUtils.getRootView(editOwnerActivity);
                charSequence = ((PlainErrorException) error).message;
                Snackbar snackbar = Snackbar.make(view, charSequence, 0);
                snackbar.show();
            }
        }
    }

    public EditOwnerStateObserver(EditOwnerActivity editOwnerActivity) {
        this.activity = editOwnerActivity;
    }
}
