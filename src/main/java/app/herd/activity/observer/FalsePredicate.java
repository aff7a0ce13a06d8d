package app.herd.activity.observer;

import kotlin.jvm.functions.Function0;

/**
 * Any condition checked through this object is always false.
 */
public final class FalsePredicate implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {
    // Always reports false without invoking the given function.
    public FalsePredicate(Function0 function) {
    }

    @Override
    public final boolean onNavigateUp() {
        final Boolean value = Boolean.FALSE;
        return value;
    }
}
