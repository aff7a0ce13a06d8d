/*
 * A zero-argument Kotlin function object whose invoke returns Unit.INSTANCE, with one shared
 * INSTANCE for callers.
 */
package app.domain.resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider INSTANCE = new UnitProvider();

    public UnitProvider() {
        // Arity 0 matches the Function0 contract.
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
