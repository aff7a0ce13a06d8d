package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.event.coroutine.CoroutineUtils;

import java.util.Objects;

/**
 * Fragment base that wraps its context for Hilt and injects itself once on first attach.
 */
public abstract class HiltFragment extends h.m.b.m_2 implements j.a.b.b {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile j.a.a.c.c.f componentManager;
    /**
     * Lock guarding the one-time creation of the component manager.
     */
    public final Object componentLock = new Object();

    public HiltFragment() {
    }

    public HiltFragment(int layoutId) {
        super(layoutId);
    }

    // Required to do runtime dependency injection inside onAttach method.
    public void injectIfNeeded() {
        // The flag keeps repeated attach calls from injecting twice.
        if (!injected) {
            injected = true;
            ((FragmentInjector) f()).injectFragment((ExpiredTokenFragment) this);
        }
    }

    @Override
    public void S(Context context) {
        super.S(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void R(Activity activity) {
        boolean sameContext = true;
        I = true;
        Context context = contextWrapper;
        if (context != null) {
            // Unwrap down to the activity the wrapper was made for.
            for (; context instanceof ContextWrapper && !(context instanceof Activity); context = ((ContextWrapper) context)
                    .getBaseContext()) {}
            if (context != activity) {
                sameContext = false;
            }
        }
        // A retained fragment reattached to a new activity would keep stale bindings, so that case
        // fails fast.
        CoroutineUtils.checkState(sameContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context p() {
        // Before attach there is no context at all, so null is returned instead of wrapping null.
        if (super.p() == null && contextWrapper == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.p();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
        }
    }

    @Override
    public LayoutInflater d0(Bundle savedInstanceState) {
        LayoutInflater localInflater = y();
        // Inflates through a Hilt wrapper so views created for this fragment can reach its
        // component.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(localInflater, this));
    }

    @Override
    public final Object f() {
        // Double checked locking; the volatile field makes the built manager visible to other
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new j.a.a.c.c.f(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public h.p.a0.b q() {
        h.p.a0.b defaultFactory = super.q();
        j.a.a.c.b.c factoryFactory = CoroutineUtils.getEntryPoint(this, j.a.a.c.b.b.class).a();
        Objects.requireNonNull(factoryFactory);
        // Wraps the default factory so Hilt view models can be created for this fragment.
        return factoryFactory.a(this, k, defaultFactory);
    }
}
