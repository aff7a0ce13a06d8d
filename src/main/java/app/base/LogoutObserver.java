package app.base;

import android.content.Intent;

import com.elteren.aim.presentation.owner.activity.LoginActivity;

/**
 * Observer that sends the user to login whenever the observed value changes, whatever the boolean
 * holds.
 */
public final class LogoutObserver implements h.p.r {
    public final BaseMainActivity activity;

    public LogoutObserver(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override // h.p.r
    public final void a(Object obj) {
        BaseMainActivity baseMainActivity = this.activity;
        Boolean bool = (Boolean) obj;
        l.l.b.g.e(baseMainActivity, "this$0");
        l.l.b.g.e(baseMainActivity, "context");
        baseMainActivity.startActivity(new Intent(baseMainActivity, LoginActivity.class));
        // Closes every activity in the task, so back from login cannot return to a screen that
        // needs a session.
        baseMainActivity.finishAffinity();
    }
}
