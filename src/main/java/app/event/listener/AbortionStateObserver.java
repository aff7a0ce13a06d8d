/*
 * Reacts to save-state updates for the abortion form. Loading shows the activity's loading
 * indicator, and Success hides it and shows the returned text in a snackbar. Fail hides it and
 * reacts by error type: an expired token goes to the token dialog, and a PlainErrorException shows
 * its own message. Any other error opens a non-cancelable dialog whose try-again button resends
 * the stored model through AbortionRetryListener. Values that are none of the three states are
 * ignored.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.AbortionAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class AbortionStateObserver implements Observer {

  public final AbortionAnimalActivity activity;

  public AbortionStateObserver(AbortionAnimalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Resource state = (Resource) s;
    if (state instanceof Resource.Loading) {
      activity.showLoading(true);
    } else {
      View view;
      CharSequence message;
      if (state instanceof Resource.Success) {
        activity.showLoading(false);
        view = CoroutineUtils.rootView(activity);
        // The success payload must be a CharSequence, because it becomes the snackbar text
        // directly.
        message = (CharSequence) ((Resource.Success) state).data;
      } else {
        if (!(state instanceof Resource.Fail)) {
          return;
        }
        activity.showLoading(false);
        Resource.Fail error = (Resource.Fail) state;
        Throwable throwable = error.error;
        // An expired token opens the token dialog and shows no snackbar.
        if (throwable instanceof ErrorMessageException) {
          activity.showExpiredTokenDialog();
          return;
        }
        if (!(throwable instanceof PlainErrorException)) {
          // The failure dialog is built once and reused
          if (activity.alertDialog == null) {
            // Because the dialog is not cancelable, it closes only through one of its two buttons,
            // and the negative button is the retry path.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.dialog_confirm_save))
                .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                .setPositiveButton(activity.getString(R.string.action_save), new AbortionConfirmListener(activity))
                .setNegativeButton(activity.getString(R.string.action_try_again), new AbortionRetryListener(activity))
                .setCancelable(false).create();
            activity.alertDialog = dialog;
          }
          // A second failure while the dialog is still on screen leaves it as it is instead of
          // showing it again.
          if (!activity.alertDialog.isShowing()) {
            activity.alertDialog.show();
          }
          return;
        }
        view = CoroutineUtils.rootView(activity);
        message = ((PlainErrorException) error.error).message;
      }
      Snackbar.make(view, message, 0).show();
    }
  }
}
