/*
 * Player listener that links the playback of one sound effect to SoundEffectViewModel and the
 * broadcast service. onStarted records the effect as the room's current effect, reports APPLYING
 * with the effect id, and launches SoundEffectApplyContinuation in the view model's scope.
 * onCompletion and onStop restore the accompaniment volume when accompaniment is playing, report
 * APPLY_FINISH with no id, and call downloadEffect on whichever effect the room currently holds.
 * Only onCompletion also detaches the listener from the view model's sound player.
 */
package app.ui;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;

public final class SoundEffectPlayListener extends PlayerEventAdapter6 {
   public final SoundEffect effect;
   public final SoundEffectViewModel viewModel;

   public SoundEffectPlayListener(SoundEffectViewModel viewModel, SoundEffect effect) {
      super();
      this.viewModel = viewModel;
      this.effect = effect;
   }

   @Override
   public final void onCompletion(VideoPlayer4 mp) {
      Logger26.info("sfx-live", "onCompletion");
      AccompanimentManager manager = AccompanimentManager.INSTANCE;
      // The volume is reset only while accompaniment is playing, using the volume stored on the
      // view model.
      if(AccompanimentManager.playing) {
         AccompanimentManager.setVolume(this.viewModel.volume);
      }

      SoundPlayer soundPlayer = this.viewModel.soundPlayer;
      if(soundPlayer != null) {
         // Detaches the player's listener after completion; onStop leaves it attached.
         soundPlayer.setPlayerListener(null);
      }

      IBroadcastService service = ServiceLocator26.get(IBroadcastService.class);
      if(service != null) {
         service.notifyApplyStatusAndSaveStatus(AbilityType2.SOUND_EFFECTS, ApplyStatus2.APPLY_FINISH, null);
      }

      SoundEffectViewModel viewModel = this.viewModel;
      // This reads the room's current effect rather than this listener's own effect field; the two
      // differ if something has replaced the room's value since onStarted.
      SoundEffect effect = viewModel.roomParams.currentEffect;
      if(effect != null) {
         viewModel.downloadEffect(effect);
      }

   }

   @Override
   public final void onStarted(VideoPlayer4 mp, int what) {
      Logger26.info("sfx-live", "onStarted");
      // The current effect is set before the status is reported, so the later finish handlers call
      // downloadEffect on this effect unless another writer replaces it.
      this.viewModel.roomParams.currentEffect = this.effect;
      IBroadcastService service = ServiceLocator26.get(IBroadcastService.class);
      if(service != null) {
         AbilityType2 abilityType = AbilityType2.SOUND_EFFECTS;
         ApplyStatus2 status = ApplyStatus2.APPLYING;
         SoundEffect effect = this.effect;
         String effectId;
         if(effect != null) {
            // The numeric id is sent as a string, for example id 42 becomes "42"; a null effect
            // sends a null id.
            effectId = Long.valueOf(effect.id).toString();
         } else {
            effectId = null;
         }

         service.notifyApplyStatusAndSaveStatus(abilityType, status, effectId);
      }

      CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this.viewModel);
      SoundEffectViewModel viewModel = this.viewModel;
      SoundEffect effect = this.effect;
      CoroutineLauncher6.launchAsync(viewModelScope, null, null, new SoundEffectApplyContinuation(effect, viewModel, null), 3);
   }

   @Override
   public final void onStop(VideoPlayer4 mp, int what) {
      Logger26.info("sfx-live", "onStarted");
      AccompanimentManager manager = AccompanimentManager.INSTANCE;
      if(AccompanimentManager.playing) {
         AccompanimentManager.setVolume(this.viewModel.volume);
      }

      IBroadcastService service = ServiceLocator26.get(IBroadcastService.class);
      if(service != null) {
         service.notifyApplyStatusAndSaveStatus(AbilityType2.SOUND_EFFECTS, ApplyStatus2.APPLY_FINISH, null);
      }

      SoundEffectViewModel viewModel = this.viewModel;
      SoundEffect effect = viewModel.roomParams.currentEffect;
      if(effect != null) {
         viewModel.downloadEffect(effect);
      }

   }
}
