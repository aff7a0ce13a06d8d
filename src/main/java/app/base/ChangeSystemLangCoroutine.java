package app.base;

import app.event.coroutine.CoroutineUtils;

import com.elteren.aim.presentation.base.BaseMainViewModel;

@l.j.j.a.e(c = "com.elteren.aim.presentation.base.BaseMainViewModel$changeSystemLang$1", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeSystemLangCoroutine extends l.j.j.a.i_2 implements l.l.a.l_2 {
    public final BaseMainViewModel viewModel;
    public final String language;

    // Single-argument suspend body that stores the language and asks the screen to refresh.
    public ChangeSystemLangCoroutine(BaseMainViewModel baseMainViewModel, String str, l.j.d<? super ChangeSystemLangCoroutine> completion) {
        super(1, (l.j.d) completion);
        this.viewModel = baseMainViewModel;
        this.language = str;
    }

    @Override // l.l.a.l_2
    public Object f(Object obj) {
        l.j.d completion = (l.j.d) obj;
        BaseMainViewModel baseMainViewModel = this.viewModel;
        String str = this.language;
        if (completion != null) {
            completion.d();
        }
        l.h_2 unit = l.h_2.a;
        CoroutineUtils.throwIfFailure(unit);
        // The language is saved before refresh is signalled so the reload reads the new value.
        baseMainViewModel.session.setLanguage(str);
        baseMainViewModel.isRefreshing.i(Boolean.TRUE);
        return unit;
    }

    @Override
    public final Object h(Object obj) {
        // Same work as the direct call, run on resume after a failure check.
        CoroutineUtils.throwIfFailure(obj);
        this.viewModel.session.setLanguage(this.language);
        this.viewModel.isRefreshing.i(Boolean.TRUE);
        return l.h_2.a;
    }
}
