package app.base;

import androidx.activity.ComponentActivity;

/**
 * Lazy supplier of the activity's view model store.
 */
public final class BaseMainActivityViewModelStore extends l.l.b.h_2 implements l.l.a.a {
    public final ComponentActivity activity;

    public BaseMainActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // l.l.a.a
    public Object a() {
        h.p.b0 store = this.activity.n();
        l.l.b.g.b(store, "viewModelStore");
        return store;
    }
}
