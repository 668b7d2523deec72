/*
 * Coroutine body that wires AI matting resources into kept track slots. It builds one cutout and
 * one mask blend node from effects looked up in pendingEffects. Then, for each slot with an AI
 * matting segment, it sets the blend mode and matting type, attaches both shared blend nodes, and
 * adds a fresh AI_MATTING resource for sourceVideoPath. It finishes in one step without
 * suspending.
 */
package app.ui;

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource;
import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationImpl;

@DebugMetadata(
      c = "com.ss.android.ugc.aweme.shortvideo.editcut.TemplateMattingTask$handleResourceForSlot$2",
      f = "TemplateMattingTask.kt",
      l = {},
      m = "invokeSuspend"
   )
public final class TemplateMattingCoroutine extends SuspendLambda implements Function2 {
   // Slots to update; null entries, and slots with no matting or no segment, are skipped.
   public final List<NLETrackSlot> nleKeepTrackSlots;
   // Effects keyed by id string; a missing key gives a null unzip path rather than an error.
   public final HashMap<String, Effect> pendingEffects;
   public final String sourceVideoPath;

   public TemplateMattingCoroutine(List<? extends NLETrackSlot> nleKeepTrackSlots, HashMap<String, Effect> pendingEffects,
         String sourceVideoPath, Continuation<? super TemplateMattingCoroutine> completion) {
      super(2, (Continuation) completion);
      this.nleKeepTrackSlots = (List<NLETrackSlot>) nleKeepTrackSlots;
      this.pendingEffects = pendingEffects;
      this.sourceVideoPath = sourceVideoPath;
   }

   // Builds a fresh instance over the same three fields, so each invocation starts from a new
   // coroutine object.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new TemplateMattingCoroutine(this.nleKeepTrackSlots, this.pendingEffects,
            this.sourceVideoPath, (Continuation) completion);
   }

   // Runs the body at once on the new instance, with Unit as input.
   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ContinuationImpl) (Object) this.create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("TemplateMattingTask@e9a9.handleResourceForSlot$2");
      COROUTINE_SUSPENDED.getCoroutineSuspended();
      // A failure result from the previous step is rethrown here, before any node is built.
      ResultUtils.throwOnFailure(value);
      // The two blend nodes are built once and shared by every slot below, so each segment holds
      // references to the same two nodes.
      NLEResourceNode mBlendResourceNodeCutout = new NLEResourceNode();
      mBlendResourceNodeCutout.LJIIL(ResourceType3.AI_MATTING_BLEND);
      Effect cutoutEffect = this.pendingEffects.get("7550979354717590017");
      mBlendResourceNodeCutout.LJIIIIZZ(cutoutEffect != null ? cutoutEffect.getUnzipPath() : null);
      // The biz_res_id extra comes from EffectKeyParser over the same key used for the lookup.
      mBlendResourceNodeCutout.setExtra("biz_res_id", EffectKeyParser.parse("7550979354717590017", "editor_pro_cutout"));
      NLEResourceNode mBlendResourceNodeMask = new NLEResourceNode();
      mBlendResourceNodeMask.LJIIL(ResourceType3.AI_MATTING_BLEND);
      Effect maskEffect = this.pendingEffects.get("7550959958905328144");
      mBlendResourceNodeMask.LJIIIIZZ(maskEffect != null ? maskEffect.getUnzipPath() : null);
      mBlendResourceNodeMask.setExtra("biz_res_id", EffectKeyParser.parse("7550959958905328144", "editor_pro_cutout"));

      // Attach the blend cutout/mask resources and the matting model to each slot's AI matting segment.
      for (NLETrackSlot slot : this.nleKeepTrackSlots) {
         if (slot == null) {
            continue;
         }
         NLEAIMatting matting = slot.LJIILIIL();
         if (matting == null) {
            continue;
         }
         NLESegmentAIMatting segmentMatting = matting.LIZIZ();
         if (segmentMatting == null) {
            continue;
         }
         // Every segment gets the normal blend mode and the swig value of the script saliency
         // matting type.
         segmentMatting.LJIIZILJ(BlendMode2.NLEMattingBlendModeNormal);
         segmentMatting.LJIJ(EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue());
         NLEEditorJniJNI.NLESegmentAIMatting_setBlendCutout(segmentMatting.LIZJ, segmentMatting,
               NLEResourceNode.LIZ(mBlendResourceNodeCutout), mBlendResourceNodeCutout);
         NLEEditorJniJNI.NLESegmentAIMatting_setBlendMask(segmentMatting.LIZJ, segmentMatting,
               NLEResourceNode.LIZ(mBlendResourceNodeMask), mBlendResourceNodeMask);
         // Unlike the blend nodes, this resource is created per slot; it receives sourceVideoPath
         // and is tagged with the matting model id from NLETemplateSource.
         NLEResourceNode maskRes = new NLEResourceNode();
         maskRes.LJIIIIZZ(this.sourceVideoPath);
         maskRes.LJIIL(ResourceType3.AI_MATTING);
         maskRes.setExtra("biz_res_id", NLETemplateSource.LJIIIIZZ.getMattingModelUrs());
         segmentMatting.LJIJJ(maskRes);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("TemplateMattingTask@e9a9.handleResourceForSlot$2");
      return unit;
   }
}
