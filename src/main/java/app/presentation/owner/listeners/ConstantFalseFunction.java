/*
 * Kotlin zero-argument function that always returns false; a single shared instance serves every
 * use because it holds no state.
 */
package app.presentation.owner.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantFalseFunction extends Lambda<Boolean> implements Function0<Boolean> {

    public static final ConstantFalseFunction instance = new ConstantFalseFunction();

    public ConstantFalseFunction() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
