/*
 * Rebuilds the creative model's sound effect list from the holder's tracks when a project loads.
 * For each track it walks the LJIIZILJ slots, reads the slot extra "ep_audio_music_id" and looks
 * that id up in SoundEffectCache. Only effects cached earlier through cacheEffect are therefore
 * restored. Tracks are supported through TrackUtils.isSoundEffectTrack, and slots never are.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.SoundEffect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class SoundEffectTask implements EditTaskExtras {
   public final TaskType taskType;

   public SoundEffectTask() {
      this.taskType = TaskType.SOUND_EFFECT;
   }

   @Override
   public void reset() {
   }

   @Override
   public Object onSyncData(LoadContext loadContext, EditState state, SyncOptions options) {
      TrackHolder holder = loadContext.trackHolder;
      // A missing holder or track list leaves the loop empty, and an empty list is set.
      List videoTracks = holder != null ? holder.tracks : null;
      if (videoTracks == null) {
         videoTracks = EmptyList.INSTANCE;
      }

      ArrayList<SoundEffect> items = new ArrayList<>();

      for (NLETrack track : (Iterable<NLETrack>) videoTracks) {
         Iterator videoTrack = track.LJIIZILJ().iterator();
         while (videoTrack.hasNext()) {
            NLETrackSlot next = (NLETrackSlot) videoTrack.next();
            String soundMusicId = next.getExtra("ep_audio_music_id");
            // A slot without that extra, or with an id not in the cache, adds nothing. Two slots
            // with the same id add two separate copies.
            SoundEffect effect = SoundEffectCache.getEffect(soundMusicId);
            if (effect != null) {
               items.add(effect);
            }
         }
      }

      // The list is assigned, not merged, so effects from a previous sync are replaced. Its order
      // follows the tracks, then the slots within each track.
      state.editorContext.creativeModel.soundEffectInfoModel.soundEffectList = items;
      return Unit.INSTANCE;
   }

   @Override
   public Object onSyncDataAsync(LoadContext loadContext, EditState state, Continuation<? super Unit> continuation) {
      return Unit.INSTANCE;
   }

   @Override
   public Object syncWithTimeLog(LoadContext loadContext, EditState state, boolean flag, TimedSyncCallback callback) {
      return TimedSyncRunner.syncTaskWithTimeLog(this, loadContext, state, flag, callback);
   }

   @Override
   public boolean canApply(EditState state, ApplyState applyState) {
      return false;
   }

   @Override
   public boolean isEnabled() {
      return true;
   }

   @Override
   public boolean isSlotSupported(NLETrack nleTrack, NLETrackSlot slot) {
      return false;
   }

   @Override
   public boolean isTrackSupported(NLETrack nleTrack) {
      return TrackUtils.isSoundEffectTrack(nleTrack);
   }

   @Override
   public TaskType getTaskType() {
      return this.taskType;
   }
}
