/*
 * Suspend body for changing the app language. It stores the captured language code in the view
 * model's session and then sets isRefreshing to true. invoke, used when the lambda is called
 * directly with a Continuation, and invokeSuspend, used on resumption, perform the same two steps
 * in the same order.
 */
package app.base;

import app.event.coroutine.CoroutineUtils;

import com.elteren.aim.presentation.base.BaseMainViewModel;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

@DebugMetadata(c = "com.elteren.aim.presentation.base.BaseMainViewModel$changeSystemLang$1", f = "BaseMainViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeSystemLangCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final BaseMainViewModel viewModel;
    // Language code captured when the lambda is built; it is stored as given, with no check here.
    public final String language;

    public ChangeSystemLangCoroutine(BaseMainViewModel baseMainViewModel, String str, Continuation<? super ChangeSystemLangCoroutine> completion) {
        super(1, (Continuation) completion);
        this.viewModel = baseMainViewModel;
        this.language = str;
    }

    @Override // l.l.a.l_2
    public Object invoke(Object obj) {
        Continuation completion = (Continuation) obj;
        BaseMainViewModel baseMainViewModel = this.viewModel;
        String str = this.language;
        if (completion != null) {
            completion.getContext();
        }
        Unit unit = Unit.INSTANCE;
        CoroutineUtils.throwIfFailure(unit);
        // The session is updated before the refresh flag, so anything reacting to isRefreshing
        // already sees the new language.
        baseMainViewModel.session.setLanguage(str);
        baseMainViewModel.isRefreshing.setValue(Boolean.TRUE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwIfFailure(obj);
        this.viewModel.session.setLanguage(this.language);
        this.viewModel.isRefreshing.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
