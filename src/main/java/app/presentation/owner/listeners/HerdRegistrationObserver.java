/*
 * Reacts to the herd registration state: Loading turns the activity's loading indicator on,
 * Success turns it off, announces the server response and resets the form, and Fail turns it off
 * and picks between an expired-token dialog, a plain snackbar or a save-or-retry confirmation
 * dialog. Success data pairs the response text with an optional registered herd.
 */
package app.presentation.owner.listeners;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.RegisterHerdActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import app.herd.uimodel.HerdUiModel;

import kotlin.Pair;

public final class HerdRegistrationObserver implements Observer {
    public final RegisterHerdActivity activity;

    @Override
    public final void onChanged(Object o) {
        RegisterHerdActivity activity = this.activity;
        Resource state = (Resource) o;
        if (state instanceof Resource.Loading) {
            activity.showLoading(true);
        } else if (state instanceof Resource.Success) {
            activity.showLoading(false);
            // Success data must be a Pair of a String response and a nullable HerdUiModel; other
            // shapes throw ClassCastException.
            Pair result = (Pair) ((Resource.Success) state).data;
            String response = (String) result.getFirst();
            HerdUiModel herd = (HerdUiModel) result.getSecond();
            Snackbar snackbar;
            // Without a herd the snackbar only shows the response; with one it gains an action
            // that opens that herd's detail screen.
            if (herd == null) {
                snackbar = Snackbar.make(CoroutineUtils.getRootView(activity), response, Snackbar.LENGTH_LONG);
            } else {
                snackbar = Snackbar.make(CoroutineUtils.getRootView(activity), response, Snackbar.LENGTH_LONG);
                snackbar.setAction(activity.getString(R.string.action_go_to_herd_detail), new OpenHerdClickListener(activity, herd));
            }
            snackbar.show();
            // Clearing selectedLocation, herdModel and every input leaves the form empty after
            // each successful registration.
            activity.selectedLocation = null;
            activity.herdModel = null;
            activity.etOwnerName.setText("");
            activity.etRegion.setText("");
            activity.etNik.setText("");
            activity.etPhone.setText("");
            activity.etAnyNumber.setText("");
            activity.etEmail.setText("");
            activity.etNationalCode.setText("");
            activity.etAddress.setText("");
        } else if (state instanceof Resource.Fail) {
            activity.showLoading(false);
            Resource.Fail fail = (Resource.Fail) state;
            Throwable error = fail.error;
            // An ErrorMessageException opens the expired-token dialog instead of any snackbar.
            if (error instanceof ErrorMessageException) {
                activity.showExpiredTokenDialog();
            } else if (error instanceof PlainErrorException) {
                Snackbar.make(CoroutineUtils.getRootView(activity), ((PlainErrorException) fail.error).message, Snackbar.LENGTH_LONG).show();
            } else {
                // The confirmation dialog is built once and cached on the activity, so repeated
                // failures reuse it, and the isShowing check keeps it from being shown twice.
                if (activity.alertDialog == null) {
                    // Save and try-again buttons hand control to the confirm listeners;
                    // setCancelable(false) makes the user pick one of them.
                    activity.alertDialog = new AlertDialog.Builder(activity)
                            .setTitle(activity.getString(R.string.dialog_confirm_save))
                            .setMessage(activity.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton(activity.getString(R.string.action_save), new RegisterHerdConfirmListener(activity))
                            .setNegativeButton(activity.getString(R.string.action_try_again), new SaveHerdConfirmListener(activity))
                            .setCancelable(false)
                            .create();
                }
                if (!activity.alertDialog.isShowing()) {
                    activity.alertDialog.show();
                }
            }
        }
    }

    public HerdRegistrationObserver(RegisterHerdActivity activity) {
        this.activity = activity;
    }
}
