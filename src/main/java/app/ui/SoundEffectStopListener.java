/*
 * Player listener bound only to a SoundEffectViewModel, with no effect of its own. onStarted only
 * logs. onCompletion and onStop restore the accompaniment volume when accompaniment is playing,
 * then call downloadEffect on the room's current effect. Unlike the play listener, it reports no
 * apply status to the broadcast service.
 */
package app.ui;

import com.bytedance.android.live.effect.api.soundeffect.SoundEffect;
import com.bytedance.android.live.effect.soundeffect.SoundEffectViewModel;

public final class SoundEffectStopListener extends PlayerEventAdapter6 {
   public final SoundEffectViewModel viewModel;

   public SoundEffectStopListener(SoundEffectViewModel viewModel) {
      super();
      this.viewModel = viewModel;
   }

   @Override
   public final void onCompletion(VideoPlayer4 mp) {
      Logger26.info("livesfx", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onCompletion: ").append(mp)));
      AccompanimentManager manager = AccompanimentManager.INSTANCE;
      if(AccompanimentManager.playing) {
         // Reapplies the view model's stored volume to the accompaniment, and only while
         // accompaniment is playing.
         AccompanimentManager.setVolume(this.viewModel.volume);
      }

      SoundPlayer soundPlayer = this.viewModel.soundPlayer;
      if(soundPlayer != null) {
         // Only completion detaches the player's listener; onStop keeps it.
         soundPlayer.setPlayerListener(null);
      }

      SoundEffectViewModel viewModel = this.viewModel;
      // Nothing is downloaded when the room has no current effect set.
      SoundEffect effect = viewModel.roomParams.currentEffect;
      if(effect != null) {
         viewModel.downloadEffect(effect);
      }

   }

   @Override
   public final void onStarted(VideoPlayer4 mp, int what) {
      Logger26.info("livesfx", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onStarted: ").append(what)));
   }

   @Override
   public final void onStop(VideoPlayer4 mp, int what) {
      Logger26.info("livesfx", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onstop: ").append(mp).append(", param: ").append(what)));
      AccompanimentManager manager = AccompanimentManager.INSTANCE;
      if(AccompanimentManager.playing) {
         AccompanimentManager.setVolume(this.viewModel.volume);
      }

      SoundEffectViewModel viewModel = this.viewModel;
      SoundEffect effect = viewModel.roomParams.currentEffect;
      if(effect != null) {
         viewModel.downloadEffect(effect);
      }

   }
}
