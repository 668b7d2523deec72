/*
 * Continuation state for the suspending getBotCenter call of BotCenterOperator. On resume it
 * stores the result, marks its label, and calls getBotCenter again with itself, so that method can
 * continue from its saved step.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.tako.otherpage.botcenter.TakoBotCenterRepository$operator$1",
   f = "TakoBotCenterOperator.kt",
   l = {45},
   m = "getBotCenter"
)
public final class TakoBotCenterContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   // The operator whose getBotCenter is re-entered with this continuation.
   public final BotCenterOperator operator;

   public TakoBotCenterContinuation(BotCenterOperator operator, Continuation<? super TakoBotCenterContinuation> completion) {
      super((Continuation)completion);
      this.operator = operator;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("TakoBotCenterRepository@1b59.operator$1$getBotCenter$1");
      this.result = value;
      // Sign bit marks this continuation as being resumed.
      this.label |= Integer.MIN_VALUE;
      // Whatever getBotCenter returns, including a suspension marker, is passed back up as the
      // result of this resume.
      value = this.operator.getBotCenter(this);
      TraceSection.end("TakoBotCenterRepository@1b59.operator$1$getBotCenter$1");
      return value;
   }
}
