/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked; BaseMainActivity passes
 * it to ViewModelLazy, which calls it when the view model is first needed.
 */
package app.base;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BaseMainActivityViewModelFactory extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public BaseMainActivityViewModelFactory(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override // l.l.a.a
    public Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
