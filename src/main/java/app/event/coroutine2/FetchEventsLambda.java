/*
 * Reports a failure from fetching events. invoke passes its Throwable to create, which makes a
 * copy on the caller's continuation and keeps the Throwable in result. invoke then runs that
 * copy's invokeSuspend, which sets Resource.Fail on the view model's eventsState. Each call works
 * on its own copy, so the result of one failure never carries into another, while the view model
 * reference is shared.
 */
package app.event.coroutine2;

import app.event.coroutine.CoroutineUtils;
import app.domain.resource.Resource;

import com.elteren.aim.presentation.owner.viewmodel.EventViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of EventViewModel.fetchEvents that passes the received Throwable to the events state.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.EventViewModel$fetchEvents$2", f = "EventViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchEventsLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
  // Only create sets this. On an instance made directly it is null, and invokeSuspend would then
  // post a Fail that wraps null.
  public Object result;
  public final EventViewModel viewModel;

  public FetchEventsLambda(EventViewModel model, Continuation<? super FetchEventsLambda> completion) {
    super(2, (Continuation) completion);
    this.viewModel = model;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    FetchEventsLambda redirect = new FetchEventsLambda(viewModel, (Continuation<? super FetchEventsLambda>) completion);
    redirect.result = value;
    return (Continuation<Unit>) (Continuation) redirect;
  }

  @Override
  public final Object invoke(Throwable value, Continuation<? super Unit> completion) {
    return ((FetchEventsLambda) (Continuation) create(value, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object value) {
    CoroutineUtils.throwOnFailure(value);
    viewModel.eventsState.setValue(new Resource.Fail<>((Throwable) result));
    return Unit.INSTANCE;
  }
}
