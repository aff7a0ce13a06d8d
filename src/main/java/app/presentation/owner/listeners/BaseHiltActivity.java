/*
 * Base activity that builds its Hilt activity component on first demand and uses it for member
 * injection. The constructor registers LoginInjectionListener, which calls generatedComponent()
 * once the context is available. The component manager is created lazily under a lock, and the
 * injected flag stops a second injection. ViewModels come from a factory that CoroutineUtils
 * builds around the default one.
 */
package app.presentation.owner.listeners;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.event.coroutine.CoroutineUtils;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Monitor that guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();

    /**
     * volatile so the unlocked first null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set by LoginInjectionListener before it injects, so repeated context-available callbacks
     * inject at most once.
     */
    public boolean injected = false;

    public BaseHiltActivity() {
        super();
        // Registered in the constructor so injection runs as soon as the activity's context
        // becomes available.
        addOnContextAvailableListener(new LoginInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // lazily created with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // Checked again inside the lock so two threads that both saw null do not each
                // create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is handed to CoroutineUtils rather than discarded.
        return CoroutineUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
