package app.event.coroutine2;

import app.domain.resource.Resource;
import app.event.coroutine.CoroutineUtils;
import com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda of RegisterHerdViewModel.save that takes a Throwable and posts it as a failure.
 */
@DebugMetadata(c = "com.elteren.aim.presentation.owner.viewmodel.RegisterHerdViewModel$save$2", f = "RegisterHerdViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveRegisterHerdLambda extends SuspendLambda implements Function2<Throwable, Continuation<? super Unit>, Object> {
  public SaveRegisterHerdLambda(Continuation<? super SaveRegisterHerdLambda> completion) {
    super(2, (Continuation) completion);
  }

  /** Where the failure is posted; null on the copy that create makes. */
  public RegisterHerdViewModel viewModel;

  public SaveRegisterHerdLambda(RegisterHerdViewModel viewModel, Continuation<? super SaveRegisterHerdLambda> completion) {
    this(completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // The Throwable argument is not kept by the new instance.
    return (Continuation<Unit>) (Continuation) new SaveRegisterHerdLambda((Continuation<? super SaveRegisterHerdLambda>) completion);
  }

  @Override
  public final Object invoke(Throwable e, Continuation<? super Unit> completion) {
    viewModel.herdResult.setValue(new Resource.Fail<>(e));
    return ((SaveRegisterHerdLambda) (Continuation) create(e, completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows a failure carried in the resume value; otherwise nothing happens.
    CoroutineUtils.throwOnFailure(result);
    // The Throwable was posted by invoke; this copy only completes.
    return Unit.INSTANCE;
  }
}
