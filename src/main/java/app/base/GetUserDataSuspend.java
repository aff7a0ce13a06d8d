/*
 * Suspend block that does no work beyond finishing. Both invoke and invokeSuspend pass a value to
 * CoroutineUtils.throwOnFailure and return Unit. create makes a fresh instance bound to the given
 * completion and ignores its first argument.
 */
package app.base;

import app.event.coroutine.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$getUserData$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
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

    public GetUserDataSuspend(Continuation<? super GetUserDataSuspend> completion) {
        // Arity 2 means one argument plus a continuation; completion is resumed when the block
        // ends.
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GetUserDataSuspend((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure can stop this block only by being thrown here; otherwise it always ends with
        // Unit.
        CoroutineUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
