/*
 * A continuation for the view model's send-button subscription. It keeps the view model, the last
 * result and a label across suspension. Each resume stores the result and calls
 * collectSessionState again with this continuation, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel",
   f = "SingleChatInputViewModel.kt",
   l = {197, 199},
   m = "subscribeForSendBtnState"
)
public final class SendBtnStateContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final SingleChatInputViewModel viewModel;

   public SendBtnStateContinuation(SingleChatInputViewModel viewModel, Continuation<? super SendBtnStateContinuation> completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SingleChatInputViewModel@c295.subscribeForSendBtnState$1");
      this.result = value;
      // Setting the sign bit of label lets the callee tell a resumption apart from a new call.
      this.label |= Integer.MIN_VALUE;
      value = this.viewModel.collectSessionState(this);
      TraceLogger.end("SingleChatInputViewModel@c295.subscribeForSendBtnState$1");
      return value;
   }
}
