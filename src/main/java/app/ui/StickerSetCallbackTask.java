/*
 * Runnable for a sticker-set callback. It checks whether the tracker's current effect matches a
 * target id, and if it does and applying was requested, it resolves each annotation node parsed
 * from that effect. run wraps the work in begin and end trace markers and rethrows any error
 * unless ExceptionFilter says to ignore it.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser;

public final class StickerSetCallbackTask implements Runnable {
   public final EffectDraftTracker handler;
   public final long targetEffectId;
   public final boolean shouldApply;

   @Override
   public final void run() {
      TraceLogger.begin("EffectEditorStickerHandler@8164.onStickerSetCallback$1");

      try {
         this.handleStickerSet();
      } catch (Throwable error) {
         // An ignored error falls through to the trace end. Any other error propagates before the
         // end marker is reached.
         if (!ExceptionFilter.shouldIgnore(error)) {
            throw error;
         }
      }

      TraceLogger.end("EffectEditorStickerHandler@8164.onStickerSetCallback$1");
   }

   public final void handleStickerSet() {
      ToolsLog.debug(LogTag.EFFECT, "MET-ROWAN",
            StringBuilderPool.release(StringBuilderPool.acquire()
                  .append("Effect call back is posted to Main Thread, try to send messages to EE, ").append(this.handler.currentEffect)));
      Effect effect = this.handler.currentEffect;
      String effectId;
      long parsedId;
      // A missing effect or effect id counts as 0, so in that case a target id of 0 still matches.
      if (effect != null && (effectId = effect.getEffectId()) != null) {
         parsedId = CastLongProtector.parseLong(effectId);
      } else {
         parsedId = 0L;
      }

      // For example, effect id "1234" with target 1234 and shouldApply true goes on to resolution.
      // A mismatch or a false flag does nothing beyond the log line.
      if (parsedId == this.targetEffectId && this.shouldApply) {
         AnnotationManager manager = DiyPropParser.parseAnnotations(this.handler.currentEffect);
         // A null manager or a null node array skips resolution.
         if (manager != null) {
            AnnotationNode[] nodes = manager.nodes;
            if (nodes != null) {
               for (AnnotationNode node : nodes) {
                  node.resolve();
               }
            }
         }
      }
   }

   public StickerSetCallbackTask(EffectDraftTracker handler, long targetEffectId, boolean shouldApply) {
      this.handler = handler;
      this.targetEffectId = targetEffectId;
      this.shouldApply = shouldApply;
   }
}
