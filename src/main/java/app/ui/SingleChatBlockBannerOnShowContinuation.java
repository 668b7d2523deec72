/*
 * Holds the suspended state of SingleChatBlockBannerHandler.onShow so its coroutine can be
 * resumed, with a BlockBannerView field kept across the suspension point. On resumption
 * invokeSuspend stores the result, flags the label and re-enters onShow with a null task and this
 * object, returning its outcome. Trace markers bracket the call.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.newhandlers.SingleChatBlockBannerHandler",
   f = "SingleChatBlockBannerHandler.kt",
   l = {58},
   m = "onShow"
)
public final class SingleChatBlockBannerOnShowContinuation extends ContinuationImpl {
   public BlockBannerView view;
   public int label;
   public Object result;
   public final SingleChatBlockBannerHandler handler;

   public SingleChatBlockBannerOnShowContinuation(SingleChatBlockBannerHandler handler, Continuation<? super SingleChatBlockBannerOnShowContinuation> continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SingleChatBlockBannerHandler@778c.onShow$1");
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.onShow(null, this);
      TraceLogger.end("SingleChatBlockBannerHandler@778c.onShow$1");
      return outcome;
   }
}
