/*
 * Maps vaccination save states onto the form. Loading turns the activity's loading state on, and
 * Success shows the returned text and empties the form. Fail turns loading off and reacts by error
 * type: an expired token opens the token dialog, and a PlainErrorException shows its message in a
 * snackbar. Any other error shows a non-cancelable dialog whose try-again button resends the
 * stored model through VaccinationSaveListener. Values of any other type have no effect.
 */
package app.event.listener;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.VaccinationProgramActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

public final class VaccinationStateObserver implements Observer {

  public final VaccinationProgramActivity activity;

  public VaccinationStateObserver(VaccinationProgramActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object s) {
    Resource state = (Resource) s;
    if (state instanceof Resource.Loading) {
      activity.setLoading(true);
    } else if (state instanceof Resource.Success) {
      activity.setLoading(false);
      // The success payload must be a CharSequence, because it becomes the snackbar text.
      Snackbar.make(CoroutineUtils.rootView(activity), (CharSequence) ((Resource.Success) state).data, 0).show();
      // Reset the form after a successful save
      activity.vaccinationModel = null;
      // Clearing the model means the failure dialog's retry has nothing to resend until the next
      // valid submit builds a new model.
      activity.programInput.setText("");
      activity.dateInput.setText("");
    } else if (state instanceof Resource.Fail) {
      activity.setLoading(false);
      Resource.Fail error = (Resource.Fail) state;
      Throwable throwable = error.error;
      // An expired token opens the token dialog with no snackbar or dialog of its own.
      if (throwable instanceof ErrorMessageException) {
        activity.showExpiredTokenDialog();
      } else if (throwable instanceof PlainErrorException) {
        Snackbar.make(CoroutineUtils.rootView(activity), ((PlainErrorException) error.error).message, 0).show();
      } else {
        // The failure dialog is built once and reused
        if (activity.alertDialog == null) {
          AlertDialog dialog = new AlertDialog.Builder(activity)
              .setTitle(activity.getString(R.string.dialog_confirm_save))
              .setMessage(activity.getString(R.string.dialog_confirm_message_save))
              .setPositiveButton(activity.getString(R.string.action_save), new VaccinationConfirmDialogListener(activity))
              .setNegativeButton(activity.getString(R.string.action_try_again), new VaccinationSaveListener(activity)).setCancelable(false)
              .create();
          activity.alertDialog = dialog;
        }
        // A repeated failure while the dialog is open does not show it a second time.
        if (!activity.alertDialog.isShowing()) {
          activity.alertDialog.show();
        }
      }
    }
  }
}
