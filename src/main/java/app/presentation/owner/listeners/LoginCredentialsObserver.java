/*
 * Prefills the login form from a stored credential pair, emitted as a Kotlin Pair whose first
 * value is the email and whose second value is the password.
 */
package app.presentation.owner.listeners;

import android.text.TextUtils;
import android.widget.EditText;

import com.elteren.aim.presentation.owner.activity.LoginActivity;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LoginCredentialsObserver implements Observer {

    public final LoginActivity activity;

    public LoginCredentialsObserver(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginActivity loginActivity = this.activity;
        Pair credentials = (Pair) obj;
        int defaultId = LoginActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        // An empty or null email means nothing is filled in, and the fields keep whatever they
        // already hold; the password is never filled on its own.
        if (!TextUtils.isEmpty((CharSequence) credentials.getFirst())) {
            EditText editText = loginActivity.etEmail;
            if (editText != null) {
                editText.setText((CharSequence) credentials.getFirst());
                EditText passwordEditText = loginActivity.etPassword;
                if (passwordEditText != null) {
                    // The second value is set without its own emptiness check, so an empty stored
                    // password clears the password field.
                    passwordEditText.setText((CharSequence) credentials.getSecond());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                throw null;
            }
        }
    }
}
