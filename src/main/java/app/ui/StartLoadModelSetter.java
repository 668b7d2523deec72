/*
 * Suspend lambda that publishes a loaded EditorState. It writes the state's bundle edit model to
 * the global EditModelStore, then posts the state to the view model's stateLiveData. create copies
 * the captured state and view model into a new instance that invoke runs at once. A failed prior
 * result is rethrown before either write.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@SuspendDebugInfo(c = "com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$startLoad$1$1", f = "EditorProLoaderComponent.kt", l = {}, m = "invokeSuspend")
// file: com.ss.android.ugc.gamora.editorpro.newload.EditorProLoaderComponent$startLoad$1$1
public final class StartLoadModelSetter extends SuspendLambdaBase implements Function2 {
  public final EditorState $data;
  public final EditPreviewViewModel $viewModel;

  public StartLoadModelSetter(EditorState pS, EditPreviewViewModel pEditPreviewViewModel, SuspendContinuation<? super StartLoadModelSetter> $completion) {
    super(2, (SuspendContinuation) $completion);
    this.$data = pS;
    this.$viewModel = pEditPreviewViewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TraceLogger.begin("EditorProLoaderComponent@feb0.startLoad$1$1");
    CoroutineIntrinsics.getCoroutineSuspended();
    ResultUtils.throwIfFailed($result);
    // The store is updated before the state is posted, so stateLiveData observers find the
    // matching edit model already set.
    EditModelStore.get().setEditModel(this.$data.bundle.editModel);
    // lastState is not touched here; the start-load completion step copies this value into it.
    this.$viewModel.stateLiveData.setValue(this.$data);
    TraceLogger.end("EditorProLoaderComponent@feb0.startLoad$1$1");
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object pObject, Object pContinuation) {
    return ((BaseContinuation) (Object) create(pObject, (SuspendContinuation) pContinuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final SuspendContinuation<Unit> create(Object pObject, SuspendContinuation<?> pContinuation) {
    return (SuspendContinuation<Unit>) (SuspendContinuation)
        new StartLoadModelSetter(this.$data, this.$viewModel, (SuspendContinuation)pContinuation);
  }
}
