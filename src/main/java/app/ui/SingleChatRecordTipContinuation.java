/*
 * Continuation for a suspended emit call in a mapped flow collector. On resumption it stores the
 * incoming result, marks its label, and calls the upstream collector's emit again with itself.
 */
package app.ui;

import Y.ActionBarFlowCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat.SingleChatAssem$lazyRecordTip$$inlined$map$1$2",
   f = "SingleChatAssem.kt",
   l = {223},
   m = "emit"
)
public final class SingleChatRecordTipContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final ActionBarFlowCollector upstream;

   public SingleChatRecordTipContinuation(ActionBarFlowCollector upstream2, Continuation completion2) {
      super(completion2);
      this.upstream = upstream2;
   }

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      TraceLogger.begin("SingleChatAssem@2b9f.lazyRecordTip$$inlined$map$1$2$1");
      this.result = result;
      // Setting the sign bit of label marks this continuation as resumed before emit is re-entered
      // with it.
      this.label |= Integer.MIN_VALUE;
      // Passes null as the value and returns whatever emit returns, which may be the coroutine
      // suspension marker.
      Object outcome = this.upstream.emit(null, this);
      TraceLogger.end("SingleChatAssem@2b9f.lazyRecordTip$$inlined$map$1$2$1");
      return outcome;
   }
}
