/*
 * Validates the login form and, when it is valid, starts a login through the activity's
 * LoginViewModel. The email, the password and the remember-me checkbox are read first. The checks
 * then run in order (empty email, email format, empty password), and the first failure puts an
 * error on its field and returns. On success the soft keyboard is hidden, the view model's
 * loginResult is set to Loading, and performLogin receives both strings and the checkbox state.
 */
package app.presentation.owner.listeners;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.elteren.aim.R;
import com.elteren.aim.presentation.owner.activity.LoginActivity;
import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel;

import app.domain.resource.Resource;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LoginClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        int defaultId = LoginActivity.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        AppCompatEditText appCompatEditText = loginActivity.etEmail;
        // Starts as null so the keyboard step below can tell when no input method service was
        // obtained.
        Object service = null;
        if (appCompatEditText != null) {
            // String.valueOf never returns null; a null Editable becomes the text "null", which
            // then fails the email format check.
            String email = String.valueOf(appCompatEditText.getText());
            AppCompatEditText passwordEditText = loginActivity.etPassword;
            if (passwordEditText != null) {
                String password = String.valueOf(passwordEditText.getText());
                CheckBox checkBox = loginActivity.cbRememberMe;
                if (checkBox != null) {
                    // The remember-me state is captured here and forwarded as the third argument
                    // of performLogin.
                    boolean isChecked = checkBox.isChecked();
                    if (TextUtils.isEmpty(email)) {
                        EditText editText = loginActivity.etEmail;
                        if (editText != null) {
                            editText.setError(loginActivity.getString(R.string.field_error_message, "email"));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                        throw null;
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        EditText emailEditText = loginActivity.etEmail;
                        if (emailEditText != null) {
                            emailEditText.setError(loginActivity.getString(R.string.email_error_message));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etEmail");
                        throw null;
                    } else if (!TextUtils.isEmpty(password)) {
                        // Hide the soft keyboard before logging in
                        Intrinsics.checkNotNullParameter(loginActivity, "<this>");
                        // The keyboard is hidden only if some view holds focus, because that
                        // view's window token identifies which window's input to close.
                        View currentFocus = loginActivity.getCurrentFocus();
                        if (currentFocus != null) {
                            int sdkInt = Build.VERSION.SDK_INT;
                            // On API 23 and above the service is fetched by class; older versions
                            // look it up by the input method service name.
                            if (sdkInt >= 23) {
                                service = loginActivity.getSystemService(InputMethodManager.class);
                            } else {
                                String serviceName;
                                if (sdkInt >= 23) {
                                    serviceName = loginActivity.getSystemServiceName(InputMethodManager.class);
                                } else {
                                    serviceName = Context.INPUT_METHOD_SERVICE;
                                }
                                if (serviceName != null) {
                                    service = loginActivity.getSystemService(serviceName);
                                }
                            }
                            InputMethodManager inputMethodManager = (InputMethodManager) service;
                            // If no InputMethodManager is available, the keyboard step is skipped
                            // and the login still proceeds.
                            if (inputMethodManager != null) {
                                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                        }
                        LoginViewModel viewModel = loginActivity.getViewModel();
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(email, "email");
                        Intrinsics.checkNotNullParameter(password, "password");
                        // setValue runs on the main thread of this click, so observers of
                        // loginResult see Loading before performLogin begins.
                        viewModel.loginResult.setValue(Resource.Loading.INSTANCE);
                        viewModel.performLogin(email, password, isChecked);
                    } else {
                        EditText passwordField = loginActivity.etPassword;
                        if (passwordField != null) {
                            // The password is only checked for emptiness, unlike the email, which
                            // also gets a format check.
                            passwordField.setError(loginActivity.getString(R.string.field_error_message, "password"));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("cbRememberMe");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("etPassword");
                throw null;
            }
        } else {
            // Each unset view field ends the click with Kotlin's uninitialized-property exception
            // naming that field.
            Intrinsics.throwUninitializedPropertyAccessException("etEmail");
            throw null;
        }
    }
}
