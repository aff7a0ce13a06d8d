/*
 * Reports a failure from sending an event. invoke passes its Throwable to create, which builds a
 * copy on the caller's continuation and keeps the Throwable in result. That copy's invokeSuspend
 * wraps the Throwable in Resource.Fail and sets it on the view model's sendEventState. All copies
 * share the view model, but result belongs only to the copy that create made.
 */
package app.event.coroutine2;

import app.event.coroutine.CoroutineUtils;
import app.domain.resource.Resource;

import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of EventDetailViewModel.sendEvent that passes the received Throwable to the error state.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel$sendEvent$2", f = "EventDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendEventLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
  // Null unless create filled it in, so invokeSuspend on a directly constructed instance would
  // post a Fail that wraps null.
  public Object result;
  public final EventDetailViewModel viewModel;

  public SendEventLambda(EventDetailViewModel model, Continuation<? super SendEventLambda> completion) {
    super(2, (Continuation) completion);
    this.viewModel = model;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    SendEventLambda redirect = new SendEventLambda(viewModel, (Continuation<? super SendEventLambda>) completion);
    redirect.result = value;
    return (Continuation<Unit>) (Continuation) redirect;
  }

  @Override
  public final Object invoke(Throwable value, Continuation<? super Unit> completion) {
    return ((SendEventLambda) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineUtils.throwOnFailure(value);
    viewModel.sendEventState.setValue(new Resource.Fail<>((Throwable) result));
    return Unit.INSTANCE;
  }
}
