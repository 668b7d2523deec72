/*
 * Holds the resume state for the suspending saveRemoteImage: a save target, the last result and
 * the state label. Each resume re-enters the function with this continuation inside a trace
 * section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.prop.mobileefffect.MobileEffectUtilKt",
   f = "MobileEffectUtil.kt",
   l = {1545},
   m = "saveRemoteImage"
)
public final class SaveBitmapContinuation extends ContinuationImpl {
   public ImageSaveTarget target;
   public Object result;
   public int label;

   public SaveBitmapContinuation(Continuation<? super SaveBitmapContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("MobileEffectUtilKt@ccb6.saveRemoteImage$1");
      this.result = value;
      // 设置最高位，标记从挂起点恢复
      this.label |= -2147483648;
      // The function picks up its saved target from this continuation; what it returns, result or
      // suspension marker, goes straight back.
      value = MobileEffectUtilKt.saveRemoteImage(null, null, this);
      TraceSection.end("MobileEffectUtilKt@ccb6.saveRemoteImage$1");
      return value;
   }
}
