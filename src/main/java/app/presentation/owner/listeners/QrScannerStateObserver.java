/*
 * Turns the animal lookup state that follows a QR scan into actions on QrScannerActivity. Loading
 * switches the loading state on. Success builds a label and a description from the AnimalUiModel,
 * opens AnimalActivity with them as extras and closes the scanner. Fail switches loading off. An
 * ErrorMessageException shows the expired-token dialog and stops there; any other error shows a
 * snackbar and resumes scanning. A null value or another state type is ignored.
 */
package app.presentation.owner.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.elteren.aim.R;
import com.elteren.aim.presentation.animal.activity.AnimalActivity;
import com.elteren.aim.presentation.owner.activity.QrScannerActivity;

import app.data.error.ErrorMessageException;
import app.data.error.PlainErrorException;
import app.herd.uimodel.AnimalUiModel;
import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QrScannerStateObserver implements Observer {

    public final QrScannerActivity activity;

    public QrScannerStateObserver(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        QrScannerActivity this_ = this.activity;
        int noFlags = QrScannerActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        if (resource instanceof Resource.Loading) {
            this_.setLoading(true);
        } else if (resource instanceof Resource.Success) {
            this_.setLoading(false);
            // The success data is cast to AnimalUiModel; any other type throws ClassCastException.
            AnimalUiModel animal = (AnimalUiModel) ((Resource.Success) resource).data;
            String id = animal.id;
            // Example: identification "A12", id "7" and national code "NL5" give "A12 (7) / NL5";
            // a blank national code gives "A12 (7) " with its trailing space kept.
            StringBuilder identification = new StringBuilder();
            identification.append(animal.identification);
            identification.append(" (");
            identification.append(animal.id);
            identification.append(") ");
            identification.append(!StringsKt.isBlank(animal.nationalCode) ? Intrinsics.stringPlus("/ ", animal.nationalCode) : "");
            String identificationText = identification.toString();
            String herdId = animal.herdId;
            // Joins the sex and age labels, e.g. "Female" and "Adult" become "Female, Adult".
            String description = animal.sexType.label + ", " + animal.age.label;
            Intent intent = new Intent(this_, AnimalActivity.class);
            // These key strings are what AnimalActivity receives; renaming one here changes which
            // extra it gets.
            intent.putExtra("id", id);
            intent.putExtra("herd_id", herdId);
            intent.putExtra("identification", identificationText);
            intent.putExtra("description", description);
            this_.startActivity(intent);
            // Finishing removes the scanner from the back stack, so Back from AnimalActivity does
            // not return to it.
            this_.finish();
        } else if (resource instanceof Resource.Fail) {
            this_.setLoading(false);
            Resource.Fail fail = (Resource.Fail) resource;
            // Returns early, so the scanner stays paused behind the expired-token dialog.
            if (fail.error instanceof ErrorMessageException) {
                this_.showExpiredTokenDialog();
                return;
            }
            Throwable th = fail.error;
            Snackbar snackbar;
            // A PlainErrorException's own message is shown as is; any other error shows the
            // generic empty_title_animal text.
            if (th instanceof PlainErrorException) {
                // Duration 0 is Snackbar.LENGTH_LONG.
                snackbar = Snackbar.make(CoroutineUtils.rootView(this_), ((PlainErrorException) fail.error).message, 0);
            } else {
                snackbar = Snackbar.make(CoroutineUtils.rootView(this_), this_.getString(R.string.empty_title_animal), 0);
            }
            snackbar.show();
            // Resumed after the snackbar so the user can scan another code after a failed lookup.
            this_.resumeScanner();
        }
    }
}
