/*
 * Positive-button handler of the logout confirmation dialog built by DrawerItemSelectedListener;
 * it asks MainActivity to log out and then dismisses the dialog.
 */
package app.presentation.owner.listeners;

import android.content.DialogInterface;

import app.base.BaseMainActivity;
import com.elteren.aim.presentation.owner.activity.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LogoutConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity this_ = this.activity;
        int defaultCode = MainActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // logout is started first, so the dialog is still open when logout begins.
        this_.logout();
        dialogInterface.dismiss();
    }
}
