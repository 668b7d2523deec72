/*
 * Continuation object for SystemShareActivity.getScopeResponse. When resumed, it saves the
 * incoming value, flags its label, and calls getScopeResponse again with itself inside trace begin
 * and end markers, so the function resumes at its saved step rather than starting fresh.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.share.SystemShareActivity;

@_0myo(
   c = "com.ss.android.ugc.aweme.share.SystemShareActivity",
   f = "SystemShareActivity.kt",
   l = 1322,
   m = "getScopeResponse"
)
public final class ScopeResponseContinuation extends _03Yr {
   public Object result;
   public int label;
   public final SystemShareActivity activity;

   public ScopeResponseContinuation(SystemShareActivity activity, _03KS<? super ScopeResponseContinuation> completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("SystemShareActivity@a089.getScopeResponse$1");
      this.result = result;
      // The sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      // The function's return value, final or not, is handed straight back to the caller.
      Object outcome = this.activity.getScopeResponse(this);
      TraceLogger.end("SystemShareActivity@a089.getScopeResponse$1");
      return outcome;
   }
}
