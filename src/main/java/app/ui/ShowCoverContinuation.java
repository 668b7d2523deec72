/*
 * Suspended state for the component's four-argument showCover. It keeps five saved locals, two of
 * them typed as SpilledState, plus the resume result and a label. Resuming marks the label and
 * calls showCover again with this object as its continuation.
 */
package app.ui;

@SuspendDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.cameraspec.ChangeCameraSpecComponent",
   f = "ChangeCameraSpecComponent.kt",
   l = {405, 431},
   m = "showCover"
)
public final class ShowCoverContinuation extends SuspendContinuationImpl {
   public SpilledState L$0;
   public SpilledState L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public Object result;
   public int label;
   public final ChangeCameraSpecComponent component;

   public ShowCoverContinuation(ChangeCameraSpecComponent component, CoroutineContinuation<? super ShowCoverContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.component = component;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("ChangeCameraSpecComponent@58a7.showCover$1");
      this.result = value;
      // the sign bit marks that the suspend function is being resumed
      this.label |= 0x80000000;
      // Returns whatever showCover returns, which is the coroutine suspended marker if it suspends
      // again.
      Object outcome = this.component.showCover(null, null, null, null, this);
      TraceLogger.end("ChangeCameraSpecComponent@58a7.showCover$1");
      return outcome;
   }
}
