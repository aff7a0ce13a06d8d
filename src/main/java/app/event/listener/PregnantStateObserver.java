/*
 * Reacts to each Resource state of the pregnancy save. Loading turns the activity's loading state
 * on, and Success and Fail turn it off. Success shows the returned text in a snackbar, clears the
 * month field and drops the stored event model. Fail picks a reaction by error type: an
 * expired-token dialog, a snackbar with the error's own message, or a retry dialog built once and
 * kept on the activity. Values of any other type are ignored.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.PregnantAnimalActivity;

import androidx.lifecycle.Observer;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

final public class PregnantStateObserver implements Observer {

    final private PregnantAnimalActivity activity;

    public PregnantStateObserver(PregnantAnimalActivity activity){
        this.activity = activity;
    }

    @Override
    final public void onChanged(Object obj) {
        PregnantAnimalActivity activity = this.activity;
        if (obj instanceof Resource.Loading) {
            activity.setLoading(true);
        } else {
            if (!(obj instanceof Resource.Success)) {
                if (obj instanceof Resource.Fail) {
                    activity.setLoading(false);
                    Throwable error = ((Resource.Fail) obj).error;
                    // An ErrorMessageException leads only to the expired-token dialog, with no
                    // snackbar and no retry dialog.
                    if (error instanceof ErrorMessageException) {
                        activity.showExpiredTokenDialog();
                    } else {
                        if (!(error instanceof PlainErrorException)) {
                            // The failure dialog is built on first use and cached in failedDialog,
                            // so repeated failures reuse one instance.
                            if (activity.failedDialog == null) {
                                // setCancelable(false) makes the user pick one of the two buttons.
                                // The negative button resends the stored model through
                                // PregnantRetryDialogListener.
                                AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                        .setTitle(activity.getString( R.string.dialog_confirm_save))
                                        .setMessage(activity.getString( R.string.dialog_confirm_message_save))
                                        .setPositiveButton(activity.getString( R.string.action_save), new PregnancyRetryListener(activity))
                                        .setNegativeButton(activity.getString( R.string.action_try_again), new PregnantRetryDialogListener(activity)).setCancelable(false)
                                        .create();
                                Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(this)\n          …                .create()");
                                activity.failedDialog = alertDialog;
                            }
                            AlertDialog alertDialog = activity.failedDialog;
                            if (alertDialog != null) {
                                // While the dialog is already visible, a further failure does not
                                // call show again.
                                if (!alertDialog.isShowing()) {
                                    AlertDialog alertDialog2 = activity.failedDialog;
                                    if (alertDialog2 != null) {
                                        alertDialog2.show();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                                        throw null;
                                    }
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                            throw null;
                        }
                        // A PlainErrorException carries its own message, which is shown as is,
                        // with no retry dialog.
                        CharSequence message2 = ((PlainErrorException) ((Resource.Fail) obj).error).message;
                        View rootView2 = CoroutineUtils.getRootView(activity);
                        CharSequence charSequence = message2;
                        int i = 0;
                        // A duration of 0 is Snackbar.LENGTH_LONG.
                        Snackbar.make(rootView2, charSequence, i).show();
                    }
                }
            } else {
                activity.setLoading(false);
                // Success data must be text; a payload that is not a CharSequence fails this cast.
                CharSequence message = (CharSequence) ((Resource.Success) obj).data;
                View rootView = CoroutineUtils.getRootView(activity);
                CharSequence charSequence = message;
                int duration = 0;
                Snackbar.make(rootView, charSequence, duration).show();

                AppCompatEditText appCompatEditText = activity.etMonth;
                if (appCompatEditText != null) {
                    // Because the model is cleared after success, a later retry click has nothing
                    // to resend.
                    appCompatEditText.setText("");
                    activity.eventModel = null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etMonth");
                    throw null;
                }
            }
        }
    }
}
