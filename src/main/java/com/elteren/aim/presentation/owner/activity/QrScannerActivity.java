/*
 * Shows a camera barcode scanner with a laser line that sweeps up and down, and hands the first
 * decoded barcode to a callback object built from this activity. onCreate binds the views and
 * observes the animal result of a SearchAnimalViewModel. It starts scanning only if camera
 * permission is already held; otherwise scanning waits for onRequestPermissionsResult with the
 * matching request code. onResume restarts the scanner and the laser, and onPause pauses the
 * scanner. setLoading shows or hides one loading dialog that is created on first use.
 */
package com.elteren.aim.presentation.owner.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.viewmodel.SearchAnimalViewModel;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import app.base.BaseMainActivity;
import app.presentation.owner.listeners.QrResultCallback;
import app.presentation.owner.listeners.QrScannerStateObserver;
import app.ui.contentdialog.LoadingDialogFragment;
import app.util.permission.PermissionManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class QrScannerActivity extends BaseMainActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Resolved lazily on the first getValue() call, from this activity's own ViewModelStore with
     * the default factory. The store keeps the same SearchAnimalViewModel across configuration
     * changes.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SearchAnimalViewModel.class), new Function0<ViewModelStore>() {
        @Override
        public ViewModelStore invoke() {
            return getViewModelStore();
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            return getDefaultViewModelProviderFactory();
        }
    });
    public LoadingDialogFragment loadingDialogFragment;
    /**
     * Direction flag flipped on every repeat of the laser animation. It starts true, so the first
     * repeat applies the up gradient and sets it to false.
     */
    public boolean laserGoingUp = true;
    /**
     * Built once by startLaserAnimation and reused afterwards; it stays null until the first call.
     */
    public TranslateAnimation laserAnimation;
    /**
     * Both views stay null until onCreate finds them, which is why every method here null-checks
     * them.
     */
    public View scannerLaser;
    public DecoratedBarcodeView barcodeScanner;
    public final PermissionManager permissionManager = new PermissionManager(this);
    public final BarcodeCallback barcodeCallback = new QrResultCallback(this);

    public QrScannerActivity() {
    }

    /**
     * Builds and configures the animation only when none exists yet, then starts it on the laser
     * view on every call. A second call therefore restarts the sweep from the beginning.
     */
    public final void startLaserAnimation() {
        if (laserAnimation == null) {
            // X uses type 0 (Animation.ABSOLUTE) from 0 to 0, so there is no horizontal movement.
            // Y uses type 2 (RELATIVE_TO_PARENT) from -1.0 to 1.0, so the line moves from one
            // parent height above its laid-out position to one parent height below it.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 2, -1.0f, 2, 1.0f);
            laserAnimation = translateAnimation;
            if (translateAnimation != null) {
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        // Clears any start offset, so repeated passes follow each other with no
                        // delay.
                        animation.setStartOffset(0L);
                        QrScannerActivity qrScannerActivity = QrScannerActivity.this;

                        // Swap the laser gradient each time the animation changes direction
                        if (qrScannerActivity.laserGoingUp) {
                            // In the up case the up gradient is applied and the flag flipped. The
                            // return below keeps control from falling into the down branch, which
                            // would undo the change at once.
                            View view = qrScannerActivity.scannerLaser;
                            if (view != null) {
                                view.setBackground(ContextCompat.getDrawable(qrScannerActivity.getApplicationContext(), R.drawable.qr_gradient_green_up));
                            }
                            QrScannerActivity.this.laserGoingUp = false;
                            return;
                        }
                        View view2 = qrScannerActivity.scannerLaser;
                        if (view2 != null) {
                            view2.setBackground(ContextCompat.getDrawable(qrScannerActivity.getApplicationContext(), R.drawable.qr_gradient_green_down));
                        }
                        QrScannerActivity.this.laserGoingUp = true;
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });
            }
            TranslateAnimation translateAnimation2 = laserAnimation;
            if (translateAnimation2 != null) {
                translateAnimation2.setFillAfter(true);
            }
            TranslateAnimation translateAnimation3 = laserAnimation;
            if (translateAnimation3 != null) {
                // Each one-way pass takes 1500 ms, so a full down-and-up cycle takes 3000 ms and
                // the gradient changes every 1500 ms.
                translateAnimation3.setDuration(1500L);
            }
            TranslateAnimation translateAnimation4 = laserAnimation;
            if (translateAnimation4 != null) {
                // -1 is Animation.INFINITE: the sweep repeats until the view's animation is
                // cleared or replaced.
                translateAnimation4.setRepeatCount(-1);
            }
            TranslateAnimation translateAnimation5 = laserAnimation;
            if (translateAnimation5 != null) {
                // REVERSE plays every other repeat backward. This produces the back-and-forth
                // motion that laserGoingUp follows.
                translateAnimation5.setRepeatMode(Animation.REVERSE);
            }
            TranslateAnimation translateAnimation6 = laserAnimation;
            if (translateAnimation6 != null) {
                // A linear interpolator keeps the line at constant speed with no easing at either
                // end.
                translateAnimation6.setInterpolator(new LinearInterpolator());
            }
        }
        // This runs even when the animation already existed, so resumeScanner and startScanning
        // both restart it.
        View view = this.scannerLaser;
        if (view != null) {
            view.startAnimation(laserAnimation);
        }
    }

    /**
     * Created on first use and then reused, so the isAdded checks in setLoading refer to the same
     * dialog that was shown.
     */
    public final LoadingDialogFragment getLoadingDialogFragment() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = new LoadingDialogFragment();
        }
        return loadingDialogFragment;
    }

    /**
     * Called from onResume. It resumes the camera preview and then restarts the laser.
     */
    public final void resumeScanner() {
        DecoratedBarcodeView decoratedBarcodeView = barcodeScanner;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.resume();
        }
        startLaserAnimation();
    }

    /**
     * Called from onCreate when permission is already held, or from onRequestPermissionsResult
     * after a grant.
     */
    public final void startScanning() {
        startLaserAnimation();
        DecoratedBarcodeView decoratedBarcodeView = barcodeScanner;
        if (decoratedBarcodeView != null) {
            BarcodeCallback callback = this.barcodeCallback;
            // Wrapping the callback lets the decorated view take part in result handling before it
            // reaches QrScanResultCallback.
            // Decode a single barcode, then stop
            decoratedBarcodeView.decodeSingle(callback);
        }
    }

    /**
     * Shows the dialog only when it is not added, and dismisses it only when it is added.
     * Repeating a call with the same value therefore does nothing.
     */
    public final void setLoading(boolean show) {
        if (show) {
            if (!getLoadingDialogFragment().isAdded()) {
                getLoadingDialogFragment().show(getSupportFragmentManager(), "");
            }
        } else if (getLoadingDialogFragment().isAdded()) {
            getLoadingDialogFragment().dismiss();
        }
    }

    /**
     * Both title hooks return empty strings for this screen.
     */
    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public String getTitle2() {
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before the findViewById calls below can find anything.
        setContentView(R.layout.activity_qr_scanner);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayHomeAsUpEnabled(true);
        }
        ((SearchAnimalViewModel) viewModel.getValue()).animalResult.observe(this, new QrScannerStateObserver(this));
        // Views are bound after the observer is registered. This is safe because LiveData delivers
        // values only once the lifecycle has started, which happens after onCreate returns.
        this.barcodeScanner = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        this.scannerLaser = findViewById(R.id.scanner_laser);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar_scanner);
        // 2323 is the request code for the camera permission
        if (permissionManager.checkPermissions(new String[]{"android.permission.CAMERA"}, true, 2323)) {
            // If permission is not held here, scanning starts only when code 2323 comes back with
            // every permission granted.
            startScanning();
        }
    }

    /**
     * Returns true without inflating anything, so the menu has no items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Key events go to the scanner view first. Base handling runs only when the view does not
        // consume them.
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScanner;
        boolean handled = false;
        if (decoratedBarcodeView != null && decoratedBarcodeView.onKeyDown(keyCode, keyEvent)) {
            handled = true;
        }
        if (handled) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Pauses the preview while the activity is not in the foreground; onResume resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        DecoratedBarcodeView decoratedBarcodeView = this.barcodeScanner;
        if (decoratedBarcodeView != null) {
            decoratedBarcodeView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code get only the base class handling.
        if (requestCode == 2323) {
            if (permissionManager.areAllGranted(grantResults)) {
                startScanning();
            } else {
                // Duration 0 is Toast.LENGTH_SHORT. On denial scanning is not started at all.
                Toast.makeText(this, getString(R.string.permission_not_granted), 0).show();
            }
        }
    }

    /**
     * onResume also runs right after onCreate. On a launch with permission already held, the laser
     * is therefore started twice: once by startScanning and once here.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeScanner();
    }
}
