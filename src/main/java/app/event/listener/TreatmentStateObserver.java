/*
 * Observer that applies each Resource state of the treatment save to the treatment activity.
 * Loading switches the activity's loading state on, and the other two states switch it off.
 * Success shows the returned text and resets the treatment form, while Fail reacts by error type.
 * On a generic failure it builds a non-cancelable dialog once, stores it in the activity's
 * alertDialog field and shows it when it is not already visible; the dialog's positive button
 * reruns the save through TreatmentSaveClickListener2.
 */
package app.event.listener;

import android.app.AlertDialog;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.TreatmentAnimalActivity;
import com.elteren.aim.presentation.ui.custom.DrugView;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TreatmentStateObserver implements Observer {
    public final TreatmentAnimalActivity activity;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource instanceof Resource.Loading) {
            this.activity.setLoading(true);
        } else if (resource instanceof Resource.Success) {
            this.activity.setLoading(false);
            // The success data is cast to CharSequence for the Snackbar text; a duration of 0 is
            // Snackbar.LENGTH_LONG.
            Snackbar.make(CoroutineUtils.findRootView(this.activity), (CharSequence) ((Resource.Success) resource).data, 0).show();
            // Because the model is cleared here, a later press of the failure dialog's save button
            // finds no model and does nothing.
            this.activity.treatmentModel = null;
            LinearLayout linearLayout = this.activity.additionalDrugContainer;
            // If the container is unassigned, this throws before anything is reset. If drugView is
            // unassigned, it throws after the extra drug views have already been removed but
            // before the list is cleared.
            if (linearLayout != null) {
                linearLayout.removeAllViews();
                DrugView drugView = this.activity.drugView;
                if (drugView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drugView");
                    throw null;
                }
                drugView.clearInputs();
                // The list of additional drug views is cleared so that it matches the emptied
                // container.
                this.activity.additionalDrugViews.clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("containerChildDrugView");
                throw null;
            }
        } else if (resource instanceof Resource.Fail) {
            this.activity.setLoading(false);
            Throwable th = ((Resource.Fail) resource).error;
            // An ErrorMessageException leads to the expired-token dialog, and a
            // PlainErrorException to a Snackbar with its message.
            if (th instanceof ErrorMessageException) {
                this.activity.showExpiredTokenDialog();
            } else if (th instanceof PlainErrorException) {
                Throwable th2 = ((Resource.Fail) resource).error;
                if (th2 != null) {
                    Snackbar.make(CoroutineUtils.findRootView(this.activity), ((PlainErrorException) th2).message, 0).show();
                }
            } else {
                // Every other error, a null one included, lands here; treatmentModel stays set, so
                // the dialog's save button can resend it.
                if (this.activity.alertDialog == null) {
                    TreatmentAnimalActivity treatmentAnimalActivity = this.activity;
                    AlertDialog create = new AlertDialog.Builder(this.activity).setTitle(this.activity.getString(R.string.dialog_confirm_save)).setMessage(this.activity.getString(R.string.dialog_confirm_message_save)).setPositiveButton(this.activity.getString(R.string.action_save), new TreatmentSaveClickListener2(this.activity)).setNegativeButton(this.activity.getString(R.string.action_try_again), new TreatmentConfirmListener(this.activity)).setCancelable(false).create();
                    Intrinsics.checkNotNullExpressionValue(create, "Builder(this)\n          …                .create()");
                    treatmentAnimalActivity.alertDialog = create;
                }
                AlertDialog alertDialog = this.activity.alertDialog;
                if (alertDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                    throw null;
                } else if (!alertDialog.isShowing()) {
                    AlertDialog alertDialog2 = this.activity.alertDialog;
                    if (alertDialog2 != null) {
                        alertDialog2.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("failedDialog");
                        throw null;
                    }
                }
            }
        }
    }

    public TreatmentStateObserver(TreatmentAnimalActivity treatmentAnimalActivity) {
        this.activity = treatmentAnimalActivity;
    }
}
