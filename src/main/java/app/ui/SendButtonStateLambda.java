/*
 * A suspend lambda that combines an enabled flag with a recording LoadState36 and writes the
 * resulting SendButtonUiState into the view model's hasTextState. invoke builds a fresh lambda
 * that carries both inputs and runs its body at once. The body computes and stores the state
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel;

import kotlin.Unit;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel$subscribeForSendBtnState$2",
   f = "SingleChatInputViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SendButtonStateLambda extends SuspendLambda implements ThreeArgCallback {
   public boolean enabled;
   public LoadState36 state;
   public final SingleChatInputViewModel viewModel;

   public SendButtonStateLambda(SingleChatInputViewModel viewModel, Continuation<? super SendButtonStateLambda> completion) {
      super(3, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object enabledArg, Object stateArg, Object continuationArg) {
      boolean newEnabled = ((Boolean)enabledArg).booleanValue();
      LoadState36 newState = (LoadState36)stateArg;
      Continuation continuation = (Continuation)continuationArg;
      // A new instance for each call keeps each pair of inputs apart from other calls made through
      // this one.
      SendButtonStateLambda lambda = new SendButtonStateLambda(this.viewModel, continuation);
      lambda.enabled = newEnabled;
      lambda.state = newState;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SingleChatInputViewModel@c295.subscribeForSendBtnState$2");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(value);
      boolean isEnabled = this.enabled;
      LoadState36 recordState = this.state;
      MutableState uiState = this.viewModel.hasTextState;

      // Atomically replace the send button state.
      Object current;
      boolean show;
      do {
         current = uiState.getValue();
         // The button shows when disabled, or when recording is LOCKED or RECORD_FINISHED. For
         // example, enabled true with any other state gives show false. isAdjustSize is always
         // false here.
         if (!isEnabled || recordState == LoadState36.LOCKED || recordState == LoadState36.RECORD_FINISHED) {
            show = true;
         } else {
            show = false;
         }
      } while (!uiState.compareAndSet(current, new SendButtonUiState(show, false)));

      value = Unit.INSTANCE;
      TraceLogger.end("SingleChatInputViewModel@c295.subscribeForSendBtnState$2");
      return value;
   }
}
