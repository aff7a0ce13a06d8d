package app.base;

import androidx.activity.ComponentActivity;

/**
 * Lazy supplier of the activity's default view model factory.
 */
public final class BaseMainActivityViewModelFactory extends l.l.b.h_2 implements l.l.a.a {
    public final ComponentActivity activity;

    public BaseMainActivityViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // l.l.a.a
    public Object a() {
        h.p.a0.b factory = this.activity.u();
        l.l.b.g.b(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
