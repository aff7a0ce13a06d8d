/*
 * Coroutine handler that turns a fetch failure into an error state on the herd view model. invoke
 * calls create, which copies the view model into a new instance and stores its first argument as
 * failure, then runs invokeSuspend. invokeSuspend posts Resource.Fail with that throwable and a
 * retry action to animalsState. The retry action calls fetchAnimals on the same view model.
 */
package app.herd.viewmodel.coroutine;

import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@DebugMetadata(c = "com.elteren.aim.presentation.herd.viewmodel.HerdViewModel$fetchUpdatedAnimals$2", f = "HerdViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchUpdatedAnimalsCoroutine2 extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Set only by create. An instance made by the constructor alone leaves this null, and
    // invokeSuspend on it would post a failure with a null throwable.
    public Object failure;
    public final HerdViewModel viewModel;

    @Override
    public Object invoke(Object p1, Continuation<? super Unit> p2) {
        return ((FetchUpdatedAnimalsCoroutine2) (Continuation<?>) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    public FetchUpdatedAnimalsCoroutine2(HerdViewModel herdViewModel, Continuation<? super FetchUpdatedAnimalsCoroutine2> dVar) {
        super(2, (Continuation) dVar);
        this.viewModel = herdViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        FetchUpdatedAnimalsCoroutine2 fetchUpdatedAnimalsCoroutine2 = new FetchUpdatedAnimalsCoroutine2(this.viewModel, (Continuation) dVar);
        fetchUpdatedAnimalsCoroutine2.failure = obj;
        return (Continuation<Unit>) (Continuation) fetchUpdatedAnimalsCoroutine2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        // The cast fails with ClassCastException if create was given a first argument that is not
        // a Throwable.
        Throwable th = (Throwable) this.failure;
        final HerdViewModel herdViewModel = this.viewModel;
        // Publish the failure together with an action that retries the fetch
        herdViewModel.animalsState.setValue(new Resource.Fail<>(th, new FetchAnimalsRetry(herdViewModel)));
        return Unit.INSTANCE;
    }

    // Zero-argument callback stored inside the failure state; running it starts fetchAnimals again
    // on the captured view model.
    public static final class FetchAnimalsRetry extends Lambda<Unit> implements Function0<Unit> {
        public final HerdViewModel viewModel;

        @Override
        public Unit invoke() {
            viewModel.fetchAnimals();
            return Unit.INSTANCE;
        }

        public FetchAnimalsRetry(HerdViewModel model) {
            super(0);
            viewModel = model;
        }
    }
}
