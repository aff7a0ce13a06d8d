/*
 * Runs as a coroutine body within a CoroutineScope. invoke uses create to make a copy bound to the
 * caller's continuation, then runs its invokeSuspend. That method reads the credentials pair from
 * the view model's session and sets it on the view model's fieldErrors. The scope argument is not
 * stored; each copy carries over only the view model.
 */
package app.event.coroutine2;

import app.event.coroutine.CoroutineUtils;

import com.elteren.aim.presentation.owner.viewmodel.LoginViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of LoginViewModel.getLoginData: reads the stored login data and publishes it.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.LoginViewModel$getLoginData$1", f = "LoginViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetLoginDataLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  public final LoginViewModel viewModel;

  public GetLoginDataLambda(LoginViewModel model, Continuation<? super GetLoginDataLambda> completion) {
    super(2, (Continuation) completion);
    this.viewModel = model;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new GetLoginDataLambda(viewModel, (Continuation<? super GetLoginDataLambda>) completion);
  }

  @Override
  public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
    return ((GetLoginDataLambda) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineUtils.throwOnFailure(result);
    // No suspension check follows this call, so the whole body finishes within a single
    // invokeSuspend and always returns Unit.
    Pair<String, String> loginData = viewModel.session.getCredentials();
    viewModel.fieldErrors.setValue(loginData);
    return Unit.INSTANCE;
  }
}
