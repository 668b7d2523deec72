/*
 * Saved state for the suspended runSerialOnceSafe function. Between suspension points it holds the
 * two function blocks, the input, the last resumed value and the resume label. When resumed, it
 * stores the value and re-enters runSuspendSequence, passing itself as the only non-null argument,
 * with trace calls around the call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@SuspendDebugMetadata(
   c = "com.ss.android.ugc.aweme.im.send.service.IMSendMessageServiceImplKt",
   f = "IMSendMessageServiceImpl.kt",
   l = {159, 161},
   m = "runSerialOnceSafe"
)
public final class RunSerialOnceSafeContinuation extends SuspendContinuationImpl {
   public Function1 transform;
   public Function1 safeBlock;
   public Object input;
   public Object result;
   public int label;

   public RunSerialOnceSafeContinuation(SuspendContinuation<? super RunSerialOnceSafeContinuation> continuation) {
      super((SuspendContinuation) continuation);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      // There is no finally block, so if the call throws, afterCall is skipped.
      TraceMethodProxy.beforeCall("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$1");
      this.result = value;
      // Flags the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      // The three other arguments are null; only this continuation is passed in to carry state.
      Object outcome = SuspendSequence.runSuspendSequence(null, null, null, this);
      TraceMethodProxy.afterCall("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$1");
      return outcome;
   }
}
