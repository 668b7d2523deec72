/*
 * Holds the suspended state of SingleChatBlockBannerHandler.isValid so its coroutine can be
 * resumed. On resumption invokeSuspend stores the incoming result, flags the label and re-enters
 * isValid with a null task and this object, returning whatever isValid returns. Trace begin and
 * end markers bracket the call.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.newhandlers.SingleChatBlockBannerHandler",
   f = "SingleChatBlockBannerHandler.kt",
   l = {51},
   m = "isValid"
)
public final class SingleChatBlockBannerIsValidContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final SingleChatBlockBannerHandler handler;

   public SingleChatBlockBannerIsValidContinuation(SingleChatBlockBannerHandler handler, Continuation<? super SingleChatBlockBannerIsValidContinuation> continuation) {
      super(continuation);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SingleChatBlockBannerHandler@778c.isValid$1");
      this.result = result;
      // marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.handler.isValid(null, this);
      TraceLogger.end("SingleChatBlockBannerHandler@778c.isValid$1");
      return outcome;
   }
}
