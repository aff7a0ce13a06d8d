package app.herd.viewmodel.coroutine;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Error handler of EditOwnerViewModel.save: it posts the throwable as the failed state, and
 * otherwise only rethrows a failed incoming result or completes with the unit value.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel$save$2", f = "EditOwnerViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditOwnerSaveCoroutine extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {

    @Override
    public Object invoke(Object p1, Continuation<? super Unit> p2) {
        viewModel.sendStatus.setValue(new Resource.Fail<>((Throwable) p1));
        // Each call gets its own new instance before running, so no state is carried over between
        // calls.
        return ((EditOwnerSaveCoroutine) (Continuation<?>) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public EditOwnerSaveCoroutine(Continuation<? super EditOwnerSaveCoroutine> dVar) {
        super(2, (Continuation) dVar);
    }

    /** Where the failure is posted; null on the copy that create makes. */
    public EditOwnerViewModel viewModel;

    public EditOwnerSaveCoroutine(EditOwnerViewModel viewModel, Continuation<? super EditOwnerSaveCoroutine> dVar) {
        this(dVar);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        return (Continuation<Unit>) (Continuation) new EditOwnerSaveCoroutine((Continuation) dVar);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
