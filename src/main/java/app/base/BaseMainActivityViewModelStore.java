/*
 * Returns the activity's ViewModelStore when invoked, so the lazily created BaseMainViewModel is
 * stored in and shared through the activity's own store.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseMainActivityViewModelStore extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public BaseMainActivityViewModelStore(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // l.l.a.a
    public Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
