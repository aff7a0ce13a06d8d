/*
 * Receives decoded barcodes from QrScannerActivity's scanner view. For a non-null result it pauses
 * the scanner and stops the laser animation, then passes the decoded text to
 * SearchAnimalViewModel.fetchAnimal. QrScannerStateObserver then reacts to the lookup and resumes
 * scanning after most failures.
 */
package app.presentation.owner.listeners;

import android.view.View;

import com.elteren.aim.presentation.owner.activity.QrScannerActivity;
import com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import kotlin.jvm.internal.Intrinsics;

public final class QrResultCallback implements BarcodeCallback {

    public final QrScannerActivity activity;

    public QrResultCallback(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void barcodeResult(BarcodeResult result) {
        QrScannerActivity this_ = this.activity;
        int noFlags = QrScannerActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // A null result is ignored and the scanner keeps running.
        if (result != null) {
            DecoratedBarcodeView decoratedBarcodeView = this_.barcodeScanner;
            if (decoratedBarcodeView != null) {
                // Paused before the fetch so the scanner stops delivering codes while this one is
                // looked up.
                decoratedBarcodeView.pause();
            }
            View view = this_.scannerLaser;
            // The animation is cleared only when one is set; a missing laser view is skipped.
            if ((view == null ? null : view.getAnimation()) != null) {
                View view2 = this_.scannerLaser;
                if (view2 != null) {
                    view2.clearAnimation();
                }
            }
            String text = result.getText();
            Intrinsics.checkNotNullExpressionValue(text, "result.text");
            ((SearchAnimalViewModel) this_.viewModel.getValue()).fetchAnimal(text);
        }
    }
}
