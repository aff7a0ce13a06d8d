/*
 * Handles coroutine failures that reach it for the disease-treatment image screen. It prints the
 * stack trace, hides the screen's progress bar and shows a short Toast. The Toast text is the
 * error's localized message, or a generic fallback when there is none.
 */
package app.event.listener;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.elteren.aim.R;
import com.elteren.aim.presentation.event.activity.DiseaseTreatmentAnimalImageActivity;

import app.event.coroutine.FailureCheckKt;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DiseaseTreatmentExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DiseaseTreatmentAnimalImageActivity activity;

    public DiseaseTreatmentExceptionHandler(
            CoroutineExceptionHandler.Key key,
            DiseaseTreatmentAnimalImageActivity activity
    ) {
        // Passing the key to the superclass is what lets a coroutine context look this element up
        // as its exception handler.
        super(key);
        this.activity = activity;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable th) {
        th.printStackTrace();
        // The progress bar must already be set up when a failure arrives; otherwise this throws
        // UninitializedPropertyAccessException from inside the handler itself.
        ProgressBar obj = this.activity.progressBar;
        if (obj == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }
        FailureCheckKt.hideProgress(obj);
        DiseaseTreatmentAnimalImageActivity activity = this.activity;
        String message = th.getLocalizedMessage();
        // A throwable without a localized message gets the generic error string, so the Toast
        // always has text.
        if (message == null) {
            message = this.activity.getString(R.string.some_err);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.some_err)");
        }
        Toast.makeText(activity, (CharSequence)message, Toast.LENGTH_SHORT).show();
    }
}
