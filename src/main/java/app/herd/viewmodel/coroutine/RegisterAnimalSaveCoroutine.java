package app.herd.viewmodel.coroutine;

import app.event.coroutine.CoroutineUtils;

import l.j.j.a.i_2;
import l.l.a.p_2;

/**
 * Suspend body with nothing to do: it only rethrows a failed incoming result and otherwise
 * completes with the unit value.
 */
@l.j.j.a.e(c = "com.elteren.aim.presentation.herd.viewmodel.RegisterAnimalViewModel$save$2", f = "RegisterAnimalViewModel.kt", l = {}, m = "invokeSuspend")
public final class RegisterAnimalSaveCoroutine extends i_2 implements p_2 {

    @Override
    public Object c(Object p1, Object p2) {
        // Builds a new instance for each call and runs it right away with the unit value.
        return ((RegisterAnimalSaveCoroutine) a(p1, (l.j.d) p2)).h(l.h_2.a);
    }

    public RegisterAnimalSaveCoroutine(l.j.d<? super RegisterAnimalSaveCoroutine> dVar) {
        super(2, (l.j.d) dVar);
    }

    @Override
    public final l.j.d<l.h_2> a(Object obj, l.j.d<?> dVar) {
        return (l.j.d<l.h_2>) (l.j.d) new RegisterAnimalSaveCoroutine((l.j.d) dVar);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return l.h_2.a;
    }
}
