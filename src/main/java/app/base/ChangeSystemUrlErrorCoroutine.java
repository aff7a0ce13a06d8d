/*
 * Error handler for the URL change: a two-argument suspend lambda that takes a Throwable and a
 * Continuation and completes with Unit, with no other visible effect. invoke reads the
 * continuation's context only if one is given. invokeSuspend passes the resumed value to
 * CoroutineUtils.throwIfFailure before finishing.
 */
package app.base;

import app.event.coroutine.CoroutineUtils;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$changeSystemUrl$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeSystemUrlErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ChangeSystemUrlErrorCoroutine(Continuation<? super ChangeSystemUrlErrorCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The first argument is not carried over, because this lambda captures no state; the new
        // instance is bound to the completion only.
        return (Continuation<Unit>) (Continuation) new ChangeSystemUrlErrorCoroutine((Continuation) completion);
    }

    @Override // l.l.a.p_2
    public Object invoke(Object obj, Object obj2) {
        Throwable th = (Throwable) obj;
        Continuation completion = (Continuation) obj2;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwIfFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
