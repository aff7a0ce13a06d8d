/*
 * Suspend block for logout that does nothing but finish. invoke and invokeSuspend each run
 * throwOnFailure on a value and return Unit. create binds a fresh instance to the new completion
 * and drops its first argument.
 */
package app.base;

import app.event.coroutine.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$logout$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogoutSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        return unit;
    }

    public LogoutSuspend(Continuation<? super LogoutSuspend> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogoutSuspend((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If throwOnFailure returns normally, the block completes with Unit and has no side
        // effects.
        CoroutineUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
