/*
 * Handles a failure from loading an event by id without changing any state. invoke asks create for
 * a fresh copy tied to the caller's continuation and runs its invokeSuspend, which only checks the
 * resume value and returns Unit. create drops the Throwable, and the class holds no reference to a
 * view model.
 */
package app.event.coroutine2;

import app.event.coroutine.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of EventDetailViewModel.getEventById that takes a Throwable and does nothing with it.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel$getEventById$2", f = "EventDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetEventByIdLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
  // Takes only the completion. The arity of 2 covers the Throwable and the continuation of
  // Function2.
  public GetEventByIdLambda(Continuation<? super GetEventByIdLambda> completion) {
    super(2, (Continuation) completion);
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new GetEventByIdLambda((Continuation<? super GetEventByIdLambda>) completion);
  }

  @Override
  public final Object invoke(Throwable e, Continuation<? super Unit> completion) {
    return ((GetEventByIdLambda) (Continuation) create(e, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineUtils.throwOnFailure(result);
    return Unit.INSTANCE;
  }
}
