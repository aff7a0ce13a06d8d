package app.base;

import app.event.coroutine.CoroutineUtils;

@l.j.j.a.e(c = "com.elteren.aim.presentation.base.BaseMainViewModel$changeSystemLang$2", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeSystemLangErrorCoroutine extends l.j.j.a.i_2 implements l.l.a.p_2 {
    // Error handler for a language change; it ignores the error and returns unit.
    public ChangeSystemLangErrorCoroutine(l.j.d<? super ChangeSystemLangErrorCoroutine> completion) {
        super(2, (l.j.d) completion);
    }

    @Override
    public final l.j.d<l.h_2> a(Object obj, l.j.d<?> completion) {
        return (l.j.d<l.h_2>) (l.j.d) new ChangeSystemLangErrorCoroutine((l.j.d) completion);
    }

    @Override // l.l.a.p_2
    public Object c(Object obj, Object obj2) {
        // The throwable is unused, so a failed change leaves the refresh flag untouched.
        Throwable th = (Throwable) obj;
        l.j.d completion = (l.j.d) obj2;
        if (completion != null) {
            completion.d();
        }
        l.h_2 unit = l.h_2.a;
        CoroutineUtils.throwIfFailure(unit);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        return l.h_2.a;
    }
}
