/*
 * Reacts to each save result for a disease-treatment event on DiseaseTreatmentAnimalActivity. A
 * loading state turns on the activity's loading indicator. Success turns the indicator off, shows
 * the cached add-image dialog and empties the whole form, including the extra sign, disease and
 * drug rows that the save listener iterates over. Failure turns the indicator off and picks a
 * reaction by error type. Both dialogs are built on first use and kept in activity fields, and all
 * state touched here lives on the activity and is shared with DiseaseTreatmentSaveClickListener.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DiseaseView;
import com.elteren.aim.presentation.ui.custom.DrugView;
import com.elteren.aim.presentation.ui.custom.SignView;

import app.domain.resource.Resource;
import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiseaseTreatmentObserver implements Observer {

    public final DiseaseTreatmentAnimalActivity activity;

    public DiseaseTreatmentObserver(DiseaseTreatmentAnimalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        DiseaseTreatmentAnimalActivity this$0 = this.activity;
        // A null value passes the cast and matches none of the branches below, so nothing happens;
        // a value that is not a Resource throws ClassCastException.
        Resource result = (Resource) value;
        final int ANIMAL_TYPE_ID = DiseaseTreatmentAnimalActivity.ANIMAL_TYPE_ID;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Loading only toggles the indicator; the form and the dialogs stay as they are.
        if (result instanceof Resource.Loading) {
            this$0.setLoading(true);
        } else if (result instanceof Resource.Success) {
            this$0.setLoading(false);
            // offer to attach an image, then reset the form
            if (this$0.dialog == null) {
                // Built only while the field is null; later successes skip this block and reuse
                // the cached dialog. The negative button uses the shared DismissDialogListener,
                // which only dismisses it.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this$0);
                builder.setTitle(this$0.getString(R.string.add_image));
                builder.setMessage(this$0.getString(R.string.add_image_message));
                builder.setPositiveButton(this$0.getString(R.string.action_yes), new DiseaseTreatmentConfirmListener(this$0));
                builder.setNegativeButton(this$0.getString(R.string.action_cancel), DismissDialogListener.instance);
                builder.setCancelable(true);
                androidx.appcompat.app.AlertDialog confirmDialog = builder.create();
                Intrinsics.checkNotNullExpressionValue(confirmDialog, "Builder(this)\n          \u2026                .create()");
                this$0.dialog = confirmDialog;
            }
            Dialog confirmDialog = this$0.dialog;
            if (confirmDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("askUploadImageDialog");
                throw null;
            }
            // The isShowing check keeps a second success from calling show on a dialog that is
            // already on screen.
            if (!confirmDialog.isShowing()) {
                confirmDialog = this$0.dialog;
                if (confirmDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("askUploadImageDialog");
                    throw null;
                }
                confirmDialog.show();
            }
            // Clearing eventModel drops the model the last save stored on the activity, so it no
            // longer holds the event that was just saved.
            this$0.eventModel = null;
            LinearLayout linearLayout = this$0.additionalSignContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("containerChildSignView");
                throw null;
            }
            // Removing the added rows from the three containers goes together with clearing
            // signViews, diseaseViews and drugViews below; if the lists were left alone, the save
            // listener would keep validating and collecting rows that are no longer on screen.
            linearLayout.removeAllViews();
            LinearLayout linearLayout2 = this$0.additionalDiseaseContainer;
            if (linearLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("containerChildDiseaseView");
                throw null;
            }
            linearLayout2.removeAllViews();
            LinearLayout linearLayout3 = this$0.additionalDrugContainer;
            if (linearLayout3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                throw null;
            }
            linearLayout3.removeAllViews();
            SignView signView = this$0.signView;
            if (signView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signView");
                throw null;
            }
            // The main sign and disease rows stay in place but lose their text, error and selected
            // model, so a save without a new pick fails validation on them.
            signView.signInput.setError(null);
            signView.signInput.setText("");
            signView.signModel = null;
            DiseaseView diseaseView = this$0.diseaseView;
            if (diseaseView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diseaseView");
                throw null;
            }
            diseaseView.diseaseInput.setError(null);
            diseaseView.diseaseInput.setText("");
            diseaseView.diseaseModel = null;
            DrugView drugView = this$0.drugView;
            if (drugView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drugView");
                throw null;
            }
            drugView.clearInputs();
            this$0.signViews.clear();
            this$0.diseaseViews.clear();
            this$0.drugViews.clear();
        } else if (result instanceof Resource.Fail) {
            this$0.setLoading(false);
            // ErrorMessageException opens the activity's expired-token dialog, PlainErrorException
            // shows its own message in a Snackbar (duration 0 is Snackbar.LENGTH_LONG), and any
            // other error falls through to the generic failure dialog.
            Throwable error = ((Resource.Fail<?>) result).error;
            if (error instanceof ErrorMessageException) {
                this$0.showExpiredTokenDialog();
            } else if (error instanceof PlainErrorException) {
                Snackbar.make(CoroutineUtils.getRootView(this$0), ((PlainErrorException) ((Resource.Fail<?>) result).error).message, 0).show();
            } else {
                if (this$0.alertDialog == null) {
                    // Not cancelable, so back presses and outside touches do not close it; the
                    // user must press save, handled by DiseaseSaveClickListener, or try again,
                    // handled by DiseaseDeleteClickListener. It is kept in alertDialog like the
                    // success dialog.
                    AlertDialog failedDialog = new AlertDialog.Builder(this$0)
                            .setTitle(this$0.getString(R.string.dialog_confirm_save))
                            .setMessage(this$0.getString(R.string.dialog_confirm_message_save))
                            .setPositiveButton(this$0.getString(R.string.action_save), new DiseaseSaveClickListener(this$0))
                            .setNegativeButton(this$0.getString(R.string.action_try_again), new DiseaseDeleteClickListener(this$0))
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
