/*
 * Context-available callback that performs the one-time member injection for a BaseHiltActivity,
 * treating the owner as a LoginActivity.
 */
package app.presentation.owner.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elteren.aim.presentation.owner.activity.LoginActivity;

public class LoginInjectionListener implements OnContextAvailableListener {

    public final BaseHiltActivity owner;

    public LoginInjectionListener(BaseHiltActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onContextAvailable(Context context) {
        BaseHiltActivity owner = this.owner;
        // The flag is set before inject runs, so a repeated callback skips injection; an owner
        // that is not a LoginActivity makes the cast throw ClassCastException.
        if (!owner.injected) {
            owner.injected = true;
            ((LoginInjector) owner.generatedComponent()).inject((LoginActivity) owner);
        }
    }
}
