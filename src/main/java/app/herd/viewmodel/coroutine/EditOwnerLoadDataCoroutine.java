package app.herd.viewmodel.coroutine;

import app.event.coroutine.CoroutineUtils;

import l.j.j.a.i_2;
import l.l.a.p_2;

/**
 * Suspend body with nothing to do: it only rethrows a failed incoming result and otherwise
 * completes with the unit value.
 */
@l.j.j.a.e(c = "com.elteren.aim.presentation.herd.viewmodel.EditOwnerViewModel$loadData$2", f = "EditOwnerViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditOwnerLoadDataCoroutine extends i_2 implements p_2 {

    @Override
    public Object c(Object p1, Object p2) {
        // Builds a fresh instance for this call and runs it straight away, so one instance is
        // never reused between calls.
        return ((EditOwnerLoadDataCoroutine) a(p1, (l.j.d) p2)).h(l.h_2.a);
    }

    public EditOwnerLoadDataCoroutine(l.j.d<? super EditOwnerLoadDataCoroutine> dVar) {
        super(2, (l.j.d) dVar);
    }

    @Override
    public final l.j.d<l.h_2> a(Object obj, l.j.d<?> dVar) {
        return (l.j.d<l.h_2>) (l.j.d) new EditOwnerLoadDataCoroutine((l.j.d) dVar);
    }

    @Override
    public final Object h(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return l.h_2.a;
    }
}
