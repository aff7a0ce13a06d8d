/*
 * Dialog button handler that starts the activity's logout in the view model's coroutine scope and
 * then dismisses the dialog.
 */
package app.base;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseMainActivity activity;

    public LoginDialogClickListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity baseMainActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseMainActivity, "this$0");
        baseMainActivity.logout();
        dialogInterface.dismiss();
    }
}
