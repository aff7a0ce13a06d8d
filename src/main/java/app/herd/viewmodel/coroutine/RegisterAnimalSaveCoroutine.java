package app.herd.viewmodel.coroutine;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Error handler of RegisterAnimalViewModel.save: it posts the throwable as the failed state, and
 * otherwise only rethrows a failed incoming result or completes with the unit value.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel$save$2", f = "RegisterAnimalViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterAnimalSaveCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {

    @Override
    public Object invoke(Object p1, Continuation<? super Unit> p2) {
        viewModel.sendState.setValue(new Resource.Fail<>((Throwable) p1));
        // Builds a new instance for each call and runs it right away with the unit value.
        return ((RegisterAnimalSaveCoroutine) (Continuation<?>) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterAnimalSaveCoroutine(Continuation<? super RegisterAnimalSaveCoroutine> dVar) {
        super(2, (Continuation) dVar);
    }

    /** Where the failure is posted; null on the copy that create makes. */
    public RegisterAnimalViewModel viewModel;

    public RegisterAnimalSaveCoroutine(RegisterAnimalViewModel viewModel, Continuation<? super RegisterAnimalSaveCoroutine> dVar) {
        this(dVar);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new RegisterAnimalSaveCoroutine((Continuation) dVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
