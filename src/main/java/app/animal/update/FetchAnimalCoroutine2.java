package app.animal.update;

import app.event.coroutine.CoroutineUtils;

import l.h_2;
import l.j.j.a.e;
import l.j.j.a.i_2;
import l.l.a.p_2;

/**
 * Error handler lambda of UpdateAnimalViewModel.fetchAnimal.
 */
@e(c = "com.elteren.aim.presentation.animal.viewmodel.UpdateAnimalViewModel$fetchAnimal$2", f = "UpdateAnimalViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchAnimalCoroutine2 extends i_2 implements p_2 {
    // Creates the error handler with arity two: a throwable and a continuation.
    public FetchAnimalCoroutine2(l.j.d<? super FetchAnimalCoroutine2> completion) {
        super(2, (l.j.d) completion);
    }

    @Override
    public final l.j.d<h_2> a(Object obj, l.j.d<?> completion) {
        return (l.j.d<h_2>) (l.j.d) new FetchAnimalCoroutine2((l.j.d) completion);
    }

    @Override
    public Object c(Object obj, Object obj2) {
        // The throwable is read but ignored, so a failed fetch ends with no visible effect.
        Throwable th = (Throwable) obj;
        l.j.d completion = (l.j.d) obj2;
        if (completion != null) {
            completion.d();
        }
        h_2 unit = h_2.a;
        CoroutineUtils.throwIfFailure(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        // Rethrows a failure result passed in on resume; otherwise the handler finishes with the
        // unit value.
        CoroutineUtils.throwIfFailure(obj);
        return h_2.a;
    }
}
