/*
 * Dialog button handler. It dismisses the dialog first, then finishes the activity together with
 * every activity below it in the same task, which BaseMainActivity uses as the exit choice of the
 * expired-token dialog.
 */
package app.base;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final BaseMainActivity activity;

    public ExitDialogClickListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BaseMainActivity baseMainActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseMainActivity, "this$0");
        dialogInterface.dismiss();
        baseMainActivity.finishAffinity();
    }
}
