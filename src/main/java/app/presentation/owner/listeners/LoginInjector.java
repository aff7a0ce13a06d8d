/*
 * Injection entry point that LoginInjectionListener casts the activity's generated component to.
 */
package app.presentation.owner.listeners;

import com.elteren.aim.presentation.owner.activity.LoginActivity;

public interface LoginInjector {
    void inject(LoginActivity loginActivity);
}
