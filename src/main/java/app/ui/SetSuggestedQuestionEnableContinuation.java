/*
 * Continuation for setSuggestedQuestionEnable on the service. invokeSuspend saves the value it was
 * resumed with, calls the method again with this continuation inside a trace span, and returns the
 * result or the suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.commercialize.ba.impl.automessage.ui.helper.BaAutoMessageServiceImpl",
   f = "BaAutoMessageServiceImpl.kt",
   l = {136},
   m = "setSuggestedQuestionEnable"
)
public final class SetSuggestedQuestionEnableContinuation extends ContinuationImpl {
   // Because the re-entry passes a fixed false, this field is the only flag value held across the
   // suspension.
   public boolean enabled;
   public int label;
   public final BaAutoMessageServiceImpl service;
   public Object result;

   public SetSuggestedQuestionEnableContinuation(BaAutoMessageServiceImpl service, Continuation<? super SetSuggestedQuestionEnableContinuation> completion) {
      super((Continuation) completion);
      this.service = service;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaAutoMessageServiceImpl@649f.setSuggestedQuestionEnable$1");
      this.result = result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      Object value = this.service.setSuggestedQuestionEnable(false, this);
      TraceLogger.end("BaAutoMessageServiceImpl@649f.setSuggestedQuestionEnable$1");
      return value;
   }
}
