/*
 * Observer that, on any emitted value, opens LoginActivity and finishes the activity together with
 * the rest of its task, so Back cannot return to the signed-in screens. The Boolean value is cast
 * but not inspected, so true and false both trigger the switch.
 */
package app.base;

import android.content.Intent;

import com.elteren.aim.presentation.owner.activity.LoginActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LogoutObserver implements Observer {
    public final BaseMainActivity activity;

    public LogoutObserver(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override // h.p.r
    public final void onChanged(Object obj) {
        BaseMainActivity baseMainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(baseMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(baseMainActivity, "context");
        baseMainActivity.startActivity(new Intent(baseMainActivity, LoginActivity.class));
        baseMainActivity.finishAffinity();
    }
}
