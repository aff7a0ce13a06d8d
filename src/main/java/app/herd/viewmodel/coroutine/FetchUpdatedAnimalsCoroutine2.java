package app.herd.viewmodel.coroutine;

import com.elteren.aim.presentation.herd.viewmodel.HerdViewModel;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;

import l.j.j.a.i_2;
import l.l.a.p_2;

/**
 * Error handler for the animal fetch: the caught value comes in as the first argument and is
 * published as a failed state.
 */
@l.j.j.a.e(c = "com.elteren.aim.presentation.herd.viewmodel.HerdViewModel$fetchUpdatedAnimals$2", f = "HerdViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchUpdatedAnimalsCoroutine2 extends i_2 implements p_2 {
    public Object failure;
    public final HerdViewModel viewModel;

    @Override
    public Object c(Object p1, Object p2) {
        return ((FetchUpdatedAnimalsCoroutine2) a(p1, (l.j.d) p2)).h(l.h_2.a);
    }

    public FetchUpdatedAnimalsCoroutine2(HerdViewModel herdViewModel, l.j.d<? super FetchUpdatedAnimalsCoroutine2> dVar) {
        super(2, (l.j.d) dVar);
        this.viewModel = herdViewModel;
    }

    @Override
    public final l.j.d<l.h_2> a(Object obj, l.j.d<?> dVar) {
        FetchUpdatedAnimalsCoroutine2 fetchUpdatedAnimalsCoroutine2 = new FetchUpdatedAnimalsCoroutine2(this.viewModel, (l.j.d) dVar);
        // The incoming argument has to be kept on the new instance, because h reads it from the
        // field and not from its own argument.
        fetchUpdatedAnimalsCoroutine2.failure = obj;
        return (l.j.d<l.h_2>) (l.j.d) fetchUpdatedAnimalsCoroutine2;
    }

    @Override
    public final Object h(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        // The cast assumes the first argument is always a Throwable; any other type throws
        // ClassCastException here.
        Throwable th = (Throwable) this.failure;
        final HerdViewModel herdViewModel = this.viewModel;
        // Publish the failure together with an action that retries the fetch
        herdViewModel.animalsState.i(new Resource.Fail(th, new FetchAnimalsRetry(herdViewModel)));
        return l.h_2.a;
    }

    // Retry action with no arguments that is handed to the UI inside Fail; calling it just starts
    // fetchAnimals again on the same view model.
    public static final class FetchAnimalsRetry extends l.l.b.h_2 implements l.l.a.a {
        public final HerdViewModel viewModel;

        @Override
        public Object a() {
            viewModel.fetchAnimals();
            return l.h_2.a;
        }

        public FetchAnimalsRetry(HerdViewModel model) {
            super(0);
            viewModel = model;
        }
    }
}
