/*
 * Ends the event detail view model's deleteEvent flow on a failure. invoke uses create to build a
 * fresh copy bound to the given continuation, then runs that copy's invokeSuspend, which turns the
 * view model's isLoading off. create does not keep the Throwable, so no detail of the error
 * reaches the view model here.
 */
package app.event.coroutine2;

import app.event.coroutine.CoroutineUtils;

import com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of EventDetailViewModel.deleteEvent that takes a Throwable and clears the loading flag.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.EventDetailViewModel$deleteEvent$2", f = "EventDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteEventLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
  public final EventDetailViewModel viewModel;

  public DeleteEventLambda(EventDetailViewModel model, Continuation<? super DeleteEventLambda> completion) {
    // The arity of 2 matches Function2: the Throwable plus the continuation.
    super(2, (Continuation) completion);
    this.viewModel = model;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new DeleteEventLambda(viewModel, (Continuation<? super DeleteEventLambda>) completion);
  }

  @Override
  public final Object invoke(Throwable e, Continuation<? super Unit> completion) {
    return ((DeleteEventLambda) (Continuation) create(e, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineUtils.throwOnFailure(result);
    // This is reached only after the resume value has passed CoroutineUtils.throwOnFailure, and
    // invoke always resumes with Unit.INSTANCE.
    viewModel.isLoading.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
