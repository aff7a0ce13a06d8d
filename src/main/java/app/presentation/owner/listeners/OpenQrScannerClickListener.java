/*
 * Starts the QR scanner screen from the animal search screen on each click; no extras or result
 * request are attached, so the scanner gets no input from here.
 */
package app.presentation.owner.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elteren.aim.presentation.owner.activity.QrScannerActivity;
import com.elteren.aim.presentation.owner.activity.SearchAnimalActivity;

public final class OpenQrScannerClickListener implements View.OnClickListener {
    public final SearchAnimalActivity activity;

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, QrScannerActivity.class));
    }

    public OpenQrScannerClickListener(SearchAnimalActivity activity) {
        this.activity = activity;
    }
}
