/*
 * Error handler for saving an animal. invoke receives the Throwable and the caller's Continuation,
 * wraps the throwable in a Resource.Fail and sets it as the value of the view model's state, then
 * returns Unit. The view model arrives only through the two-argument constructor. create builds
 * its instance through the one-argument constructor, so the two paths differ in what they hold.
 */
package app.animal.update;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Error handler lambda of UpdateAnimalViewModel.save.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel$save$2", f = "UpdateAnimalViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveAnimalCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public SaveAnimalCoroutine2(Continuation<? super SaveAnimalCoroutine2> completion) {
        super(2, (Continuation) completion);
    }

    /** Where the failure is posted; null on the copy that create makes. */
    public UpdateAnimalViewModel viewModel;

    // The instance made here is the one whose invoke can reach a view model, since viewModel is
    // assigned only in this constructor.
    public SaveAnimalCoroutine2(UpdateAnimalViewModel viewModel, Continuation<? super SaveAnimalCoroutine2> completion) {
        this(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveAnimalCoroutine2((Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The throwable becomes the failed state, which the screen reports.
        Throwable th = (Throwable) obj;
        // The state is written before the continuation is touched, so the screen sees the failure
        // even if the steps below throw.
        viewModel.state.setValue(new Resource.Fail<>(th));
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
