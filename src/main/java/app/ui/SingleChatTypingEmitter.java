/*
 * Continuation that resumes a mapped emit for a single chat typing bubble: it records the resume
 * value, sets the top bit of label, and calls the collector's emit again with itself.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.messagelist.protocols.SingleChatTypingBubbleAssem$onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2",
   f = "SingleChatTypingBubbleAssem.kt",
   l = {223},
   m = "emit"
)
public final class SingleChatTypingEmitter extends SuspendContinuationImpl {
   public Object value;
   public int label;
   public final ActionBarFlowCollector collector;

   public SingleChatTypingEmitter(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("SingleChatTypingBubbleAssem@471f.onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2$1");
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      // Null is passed as the emitted value; emit's return goes back to the caller unchanged,
      // after the trace span ends.
      value = this.collector.emit((Object)null, this);
      TraceLogger.end("SingleChatTypingBubbleAssem@471f.onAssemPostCreate$1$invokeSuspend$$inlined$map$1$2$1");
      return value;
   }
}
