/*
 * Maps each Resource state emitted while registering an animal onto the registration activity's
 * UI. Loading shows the progress indicator. Success hides it, shows the data as a snackbar
 * message, resets the chosen species and breed and four input fields, then finishes the activity.
 * Fail hides the indicator and branches on the error type: an ErrorMessageException opens the
 * expired-token dialog, a PlainErrorException shows its own message, and any other error shows a
 * save-or-retry dialog that is stored on the activity.
 */
package app.herd.activity.observer;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.herd.activity.RegisterAnimalActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterAnimalObserver implements Observer {
    public final RegisterAnimalActivity activity;

    @Override
    public final void onChanged(final Object t) {
        RegisterAnimalActivity activity = this.activity;
        // A value that is none of the three states, including null, falls through every branch and
        // changes nothing.
        Resource state = (Resource) t;
        if (state instanceof Resource.Loading) {
            activity.showLoading(true);
        } else if (state instanceof Resource.Success) {
            activity.showLoading(false);
            // The Success data is used directly as the snackbar text, so on this screen it must be
            // a CharSequence or the cast throws.
            Snackbar.make(CoroutineUtils.rootView(activity), (CharSequence) ((Resource.Success) state).data, Snackbar.LENGTH_LONG).show();
            // The selections and text fields are reset before finish(), and each field check
            // throws if that view was never assigned.
            activity.species = null;
            activity.breed = null;
            EditText etIdentification = activity.etIdentity;
            if (etIdentification == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etIdentification");
                throw null;
            }
            etIdentification.setText("");
            EditText etSpecies = activity.etSpecies;
            if (etSpecies == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etSpecies");
                throw null;
            }
            etSpecies.setText("");
            EditText etBreed = activity.etBreed;
            if (etBreed == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etBreed");
                throw null;
            }
            etBreed.setText("");
            EditText etAge = activity.etAge;
            if (etAge == null) {
                Intrinsics.throwUninitializedPropertyAccessException("etAge");
                throw null;
            }
            etAge.setText("");
            activity.finish();
        } else if (state instanceof Resource.Fail) {
            activity.showLoading(false);
            Resource.Fail error = (Resource.Fail) state;
            Throwable throwable = error.error;
            // The expired-token case is tested before the plain-message case, and an error that
            // matches neither gets the dialog.
            if (throwable instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            } else if (throwable instanceof PlainErrorException) {
                Snackbar.make(CoroutineUtils.rootView(activity), ((PlainErrorException) error.error).message, Snackbar.LENGTH_LONG).show();
            } else {
                // The failure dialog is built once and reused for later errors.
                if (activity.alertDialog == null) {
                    // The positive button routes to RegisterAnimalSaveListener and the negative
                    // button to RegisterAnimalRetryListener; setCancelable(false) means the user
                    // must press one of them to close it.
                    AlertDialog created = new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.dialog_confirm_save))
                            .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton(activity.getString(R.string.action_save), new RegisterAnimalSaveListener(activity))
                            .setNegativeButton(activity.getString(R.string.action_try_again), new RegisterAnimalRetryListener(activity))
                            .setCancelable(false).create();
                    activity.alertDialog = created;
                }
                AlertDialog dialog = activity.alertDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                }
                // Calling show only when the dialog is not already visible keeps repeated failures
                // from acting on the dialog while it is open.
                if (!dialog.isShowing()) {
                    AlertDialog failedDialog = activity.alertDialog;
                    if (failedDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                    failedDialog.show();
                }
            }
        }
    }

    /**
     * The activity is held for the observer's lifetime, and every branch reads and writes its
     * fields directly.
     */
    public RegisterAnimalObserver(RegisterAnimalActivity activity) {
        this.activity = activity;
    }
}
