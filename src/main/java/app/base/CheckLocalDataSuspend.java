/*
 * Suspend block that sets the view model's isEmpty to false and returns Unit. It runs in one of
 * two ways: create builds a fresh instance bound to a completion and then invokeSuspend runs, or
 * invoke does the same work at once without creating a new instance.
 */
package app.base;

import com.elteren.aim.presentation.base.BaseMainViewModel;

import app.event.coroutine.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$checkIfLocalDataIsExist$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckLocalDataSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseMainViewModel viewModel;

    @Override
    public Object invoke(Object o, Object o2) {
        Continuation continuation = (Continuation) o2;
        BaseMainViewModel viewModel = this.viewModel;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwOnFailure(unit);
        viewModel.isEmpty.setValue(Boolean.FALSE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed result goes to CoroutineUtils.throwOnFailure before isEmpty is changed, so
        // anything thrown there stops the update.
        CoroutineUtils.throwOnFailure(result);
        viewModel.isEmpty.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    // Arity 2 tells SuspendLambda the block takes one argument plus a continuation; completion is
    // the continuation resumed when the block ends.
    public CheckLocalDataSuspend(BaseMainViewModel viewModel, Continuation<? super CheckLocalDataSuspend> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        // The first argument is ignored, so every copy differs only in its completion and shares
        // the same view model.
        return (Continuation<Unit>) (Continuation) new CheckLocalDataSuspend(viewModel, (Continuation) completion);
    }
}
