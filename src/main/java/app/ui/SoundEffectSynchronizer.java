/*
 * Sync task that keeps the target edit model's sound effect list equal to the source's. If the
 * source does not match the NLE model's audio tracks, the source list is first rebuilt from those
 * tracks. The final target list is then logged.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.SoundEffect;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SoundEffectSynchronizer implements RenderSyncTask {
   @Override
   public final void sync(SyncPayload payload) {
      NLEModel model = payload.getNleModel();
      // Nothing happens unless the model, the target and the source are all present.
      if (model != null) {
         VideoPublishEditModel targetModel = payload.targetModel;
         if (targetModel != null) {
            VideoPublishEditModel sourceModel = payload.sourceModel;
            if (sourceModel != null) {
               List audioTracks = AudioTrackUtils.getAudioTracks(model);
               // The rebuild looks up each audio slot's music id extra in the sound effect cache.
               // Slots with no cached effect are skipped, so the rebuilt list can be shorter than
               // the number of slots.
               if (!AudioTrackUtils.isMatching(sourceModel, model)) {
                  // Rebuild the source list from the audio tracks of the NLE model.
                  LoggerUtils.warn(SoundEffectLogTag.TAG, "business model not match nleModel");
                  List<SoundEffect> sourceEffects = sourceModel.creativeModel.soundEffectInfoModel.soundEffectList;
                  sourceEffects.clear();
                  for (NLETrack track : (ArrayList<NLETrack>) audioTracks) {
                     Iterator<NLETrackSlot> slots = track.LJIIZILJ().iterator();
                     while (slots.hasNext()) {
                        SoundEffect soundEffect = SoundEffectCache.getEffect(((NLENode) slots.next()).getExtra("ep_audio_music_id"));
                        if (soundEffect != null) {
                           sourceEffects.add(soundEffect);
                        }
                     }
                  }
               }

               // The target list is cleared and refilled, so it keeps its own list object but
               // takes the source's entries in the same order.
               List<SoundEffect> targetEffects = targetModel.creativeModel.soundEffectInfoModel.soundEffectList;
               targetEffects.clear();
               targetEffects.addAll(sourceModel.creativeModel.soundEffectInfoModel.soundEffectList);
               SoundEffectLogTag logTag = SoundEffectLogTag.TAG;
               StringBuilder builder = new StringBuilder("soundEffectList:");
               List<SoundEffect> updatedEffects = targetModel.creativeModel.soundEffectInfoModel.soundEffectList;
               // The initial capacity comes from the list size, with 10 as a fallback.
               ArrayList descriptions = new ArrayList<>(IterableSizes.sizeOrDefault(updatedEffects, 10));
               for (SoundEffect soundEffect : updatedEffects) {
                  descriptions.add(SoundEffectFormatter.format(soundEffect));
               }

               LoggerUtils.info(logTag, "compatibleSoundEffectData", builder.append(descriptions).toString());
            }
         }
      }

   }
}
