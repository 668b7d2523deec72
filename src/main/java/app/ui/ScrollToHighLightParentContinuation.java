/*
 * Continuation that, when resumed, stores the result and calls
 * HighLightChatListAnim.scrollToHighLightParent again with itself, so that method can read result
 * and label from this object.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.tako.botpage.components.highlight.TakoHighLightChatListAnim",
   f = "TakoHighLightChatListAnim.kt",
   l = 56,
   m = "scrollToHighLightParent"
)
public final class ScrollToHighLightParentContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final HighLightChatListAnim anim;

   public ScrollToHighLightParentContinuation(HighLightChatListAnim anim, Continuation<? super ScrollToHighLightParentContinuation> completion) {
      super(completion);
      this.anim = anim;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The trace section brackets the re-entry; if scrollToHighLightParent throws, end is not
      // reached.
      TraceLogger.begin("TakoHighLightChatListAnim@7bb3.scrollToHighLightParent$1");
      this.result = result;
      // Sets the sign bit of label and keeps its lower bits, then passes this object back to
      // scrollToHighLightParent, whose return value is returned unchanged.
      this.label |= -2147483648;
      result = this.anim.scrollToHighLightParent(this);
      TraceLogger.end("TakoHighLightChatListAnim@7bb3.scrollToHighLightParent$1");
      return result;
   }
}
