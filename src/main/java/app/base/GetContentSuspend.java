/*
 * Error block for content loading that posts a Throwable to the view model's errorEvent through
 * Outlines.postError. Through create, the throwable is kept in failure and posted when
 * invokeSuspend runs. invoke instead posts its first argument right away.
 */
package app.base;

import com.elteren.aim.presentation.base.BaseMainViewModel;

import app.event.coroutine.CoroutineUtils;
import app.outline.Outlines;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$getContent$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetContentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create and read by invokeSuspend, so create must run first, or null is passed to
    // postError.
    public Object failure;
    public final BaseMainViewModel viewModel;

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument is cast to Throwable, so anything else throws ClassCastException
        // before posting.
        Throwable error = (Throwable) o;
        Continuation continuation = (Continuation) o2;
        BaseMainViewModel viewModel = this.viewModel;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        Outlines.postError(error, null, 2, viewModel.errorEvent);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        Outlines.postError((Throwable) failure, null, 2, viewModel.errorEvent);
        return Unit.INSTANCE;
    }

    public GetContentSuspend(BaseMainViewModel viewModel, Continuation<? super GetContentSuspend> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object failure, Continuation<?> completion) {
        GetContentSuspend suspend = new GetContentSuspend(viewModel, (Continuation) completion);
        suspend.failure = failure;
        return (Continuation<Unit>) (Continuation) suspend;
    }
}
