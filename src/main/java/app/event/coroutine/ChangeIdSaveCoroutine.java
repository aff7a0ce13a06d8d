package app.event.coroutine;

import app.domain.resource.Resource;
import com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handler taking a Throwable for ChangeIdViewModel.save; it reports the throwable and completes
 * with Unit.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.event.viewmodel.ChangeIdViewModel$save$2", f = "ChangeIdViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeIdSaveCoroutine extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {

    public ChangeIdSaveCoroutine(Continuation<? super ChangeIdSaveCoroutine> d) {
        super(2, (Continuation) d);
    }

    /** Where the failure is posted; null on the copy that create makes. */
    public ChangeIdViewModel viewModel;

    public ChangeIdSaveCoroutine(ChangeIdViewModel viewModel, Continuation<? super ChangeIdSaveCoroutine> d) {
        this(d);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Throwable p1, Continuation<? super Unit> p2) {
        // The throwable becomes the failed state; the copy that create makes only completes.
        viewModel.statusData.setValue(new Resource.Fail<>(p1));
        return ((ChangeIdSaveCoroutine) (Continuation<?>) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ChangeIdSaveCoroutine((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if the resumed result is a failure; there are no suspension points.
        CoroutineUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
