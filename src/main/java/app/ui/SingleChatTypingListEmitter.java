/*
 * Continuation for a mapped emit in the chat list's single chat typing update, traced while it
 * stores the resume value, flags label and calls the collector's emit again with itself.
 */
package app.ui;

import Y.ActionBarFlowCollector;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.im.chatlist.impl.revamp.common.updater.typing.ChatListTypingUpdater$onUpdateSingleChat$1$2$1$invokeSuspend$$inlined$map$1$2",
   f = "ChatListTypingUpdater.kt",
   l = {223},
   m = "emit"
)
public final class SingleChatTypingListEmitter extends SuspendContinuationImpl {
   public Object value;
   public int label;
   public final ActionBarFlowCollector collector;

   public SingleChatTypingListEmitter(ActionBarFlowCollector collector, Continuation continuation) {
      super(continuation);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("ChatListTypingUpdater@d1d6.onUpdateSingleChat$1$2$1$invokeSuspend$$inlined$map$1$2$1");
      this.value = value;
      // Setting Integer.MIN_VALUE leaves the other label bits alone, so 3 becomes
      // Integer.MIN_VALUE + 3.
      this.label |= Integer.MIN_VALUE;
      // emit's result is returned unchanged once the trace span ends.
      value = this.collector.emit((Object)null, this);
      TraceLogger.end("ChatListTypingUpdater@d1d6.onUpdateSingleChat$1$2$1$invokeSuspend$$inlined$map$1$2$1");
      return value;
   }
}
