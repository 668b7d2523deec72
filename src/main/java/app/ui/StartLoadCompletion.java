/*
 * Suspend lambda run at the end of a load. It fires the view model's finishEvent, then copies the
 * current stateLiveData value into lastState for later steps such as the re-show step. invoke runs
 * a fresh copy made by create, and the body rethrows a failed prior result and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$startLoad$1$2", f = "EditorProLoaderComponent.kt", l = {}, m = "invokeSuspend")
// file: com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$startLoad$1$2
public final class StartLoadCompletion extends SuspendLambdaBase implements Function2 {
  public final EditPreviewViewModel this$0;

  public StartLoadCompletion(EditPreviewViewModel pViewModel, SuspendContinuation<? super StartLoadCompletion> $completion) {
    super(2, (SuspendContinuation) $completion);
    this.this$0 = pViewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProLoaderComponent@feb0.startLoad$1$2");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwIfFailed($result);
    // finishEvent fires before lastState is updated, so a finish observer still sees the previous
    // lastState.
    this.this$0.finishEvent.setValue(Unit.INSTANCE);
    EditPreviewViewModel $this$updateOrDie$iv = this.this$0;
    // Can store null if stateLiveData holds no value yet; the re-show step then skips its update.
    $this$updateOrDie$iv.lastState = $this$updateOrDie$iv.stateLiveData.getValue();
    TraceLogger.end("EditorProLoaderComponent@feb0.startLoad$1$2");
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object pObject, Object pContinuation) {
    return ((BaseContinuation) (Object) create(pObject, (SuspendContinuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final SuspendContinuation<Unit> create(Object pObject, SuspendContinuation<?> pContinuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation)
        new StartLoadCompletion(this.this$0, (SuspendContinuation)pContinuation);
  }
}
