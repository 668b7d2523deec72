/*
 * Holds the resume state for AnnotationEffectExportLogic's suspending saveIcon, which has two
 * suspension points: the effect and uploadable effect kept across them, the last result, the state
 * label and the export logic to call back. Each resume is traced.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.newexport.effectlogic.AnnotationEffectExportLogic",
   f = "AnnotationEffectExportLogic.kt",
   l = {106, 109},
   m = "saveIcon"
)
public final class SaveIconContinuation extends ContinuationImpl {
   // Effect and upload target are stored here so they outlive a suspension between the two steps.
   public Effect effect;
   public UploadableMobileEffect2 uploadableEffect;
   public Object result;
   public int label;
   public final AnnotationEffectExportLogic exportLogic;

   public SaveIconContinuation(AnnotationEffectExportLogic exportLogic, Continuation<? super SaveIconContinuation> completion) {
      super((Continuation) completion);
      this.exportLogic = exportLogic;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("AnnotationEffectExportLogic@80ee.saveIcon$1");
      this.result = value;
      // 设置最高位，标记从挂起点恢复
      this.label |= -2147483648;
      // Re-enters saveIcon with this continuation; the function reads its kept values from here
      // and returns either its result or a suspension marker.
      value = this.exportLogic.saveIcon(null, null, null, this);
      TraceSection.end("AnnotationEffectExportLogic@80ee.saveIcon$1");
      return value;
   }
}
