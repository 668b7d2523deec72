/*
 * Holds the resume state for the suspending saveIconImg, which has three suspension points: one
 * saved object, the last result and the state label. Each resume re-enters the function inside a
 * trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.prop.mobileefffect.MobileEffectUtilKt",
   f = "MobileEffectUtil.kt",
   l = {1521, 1523, 1526},
   m = "saveIconImg"
)
public final class SaveIconImgContinuation extends ContinuationImpl {
   public Object savedState;
   public Object result;
   public int label;

   public SaveIconImgContinuation(Continuation<? super SaveIconImgContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("MobileEffectUtilKt@ccb6.saveIconImg$1");
      this.result = value;
      // 设置最高位，标记从挂起点恢复
      this.label |= -2147483648;
      // Re-enters saveIconImg with this continuation so it resumes at the stored label; its return
      // value passes straight back.
      value = MobileEffectUtilKt.saveIconImg(null, this);
      TraceSection.end("MobileEffectUtilKt@ccb6.saveIconImg$1");
      return value;
   }
}
