/*
 * Up-navigation listener for AppBarConfiguration that always answers false, so this listener never
 * reports an up event as handled.
 */
package app.presentation.owner.listeners;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConstantFalseSupplier implements AppBarConfiguration.OnNavigateUpListener {

    public ConstantFalseSupplier(Function0 function) {
    }

    @Override
    public final boolean onNavigateUp() {
        Boolean invoke = Boolean.FALSE;
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        // Returning false tells the navigation UI that this listener did not navigate up.
        return invoke.booleanValue();
    }
}
