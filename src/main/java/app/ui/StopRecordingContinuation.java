/*
 * A continuation for the record panel's stop-and-save step. It keeps the panel, a label, the last
 * result and a value slot across suspension. Each resume stores the outcome and calls
 * awaitRecordResult again with a null first argument and this continuation, inside a trace
 * section.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.chatroom.input.components.record.interfaces.DefaultRecordInputAbilityImpl",
   f = "IRecordInputAbility.kt",
   l = {651},
   m = "stopRecordingAndSave"
)
public final class StopRecordingContinuation extends SuspendContinuationImpl {
   public final VoiceRecordPanel ability;
   public int label;
   public VoiceRecordPanel panel;
   public Object result;
   public Object value;

   public StopRecordingContinuation(VoiceRecordPanel ability, Continuation<? super StopRecordingContinuation> completion) {
      super(completion);
      this.ability = ability;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.stopRecordingAndSave$1");
      this.result = outcome;
      // Setting the sign bit of label tells awaitRecordResult that it is being resumed with this
      // continuation.
      this.label |= Integer.MIN_VALUE;
      outcome = this.ability.awaitRecordResult(null, this);
      TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.stopRecordingAndSave$1");
      return outcome;
   }
}
