package app.presentation.owner.listeners;

import android.text.TextUtils;
import android.widget.EditText;

import com.elteren.aim.presentation.owner.activity.LoginActivity;

/**
 * Prefills the login form with saved credentials.
 */
public final class LoginCredentialsObserver implements h.p.r {

    public final LoginActivity activity;

    public LoginCredentialsObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void a(Object obj) {
        LoginActivity loginActivity = this.activity;
        l.e credentials = (l.e) obj;
        int defaultId = LoginActivity.DEFAULT_ID;
        l.l.b.g.e(loginActivity, "this$0");
        // Both fields are filled only when a saved email exists. An empty email leaves the form
        // untouched, even if a password is stored.
        if (!TextUtils.isEmpty((CharSequence) credentials.e)) {
            EditText editText = loginActivity.etEmail;
            if (editText != null) {
                editText.setText((CharSequence) credentials.e);
                EditText passwordEditText = loginActivity.etPassword;
                if (passwordEditText != null) {
                    passwordEditText.setText((CharSequence) credentials.f);
                } else {
                    l.l.b.g.l("etPassword");
                    throw null;
                }
            } else {
                l.l.b.g.l("etEmail");
                throw null;
            }
        }
    }
}
