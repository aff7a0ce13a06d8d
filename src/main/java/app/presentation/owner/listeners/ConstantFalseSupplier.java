package app.presentation.owner.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Condition that always answers false; the function passed in is ignored.
 */
public final class ConstantFalseSupplier implements h.s.v.c.b {

    public ConstantFalseSupplier(Function0 function) {
    }

    @Override
    public final boolean a() {
        Boolean invoke = Boolean.FALSE;
        Intrinsics.b(invoke, "invoke(...)");
        return invoke.booleanValue();
    }
}
