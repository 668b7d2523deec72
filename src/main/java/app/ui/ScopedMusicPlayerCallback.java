/*
 * Handles play requests using the player's isPlaying flag. When the flag is false, it posts
 * MusicPauseEvent to the music state. When the flag is true, it launches PlayMusicSuspend in the
 * lifecycle owner's scope, so that coroutine is cancelled when that lifecycle is destroyed.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.commercialize.media.impl.utils.ScopedMusicPlayer;

public final class ScopedMusicPlayerCallback implements MusicPlayerCallback {
    public final ScopedMusicPlayer player;

    public ScopedMusicPlayerCallback(ScopedMusicPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlayRequested() {
        ScopedMusicPlayer musicPlayer = this.player;
        if (!musicPlayer.isPlaying) {
            musicPlayer.musicState.setValue(MusicPauseEvent.INSTANCE);
        } else {
            CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(musicPlayer.lifecycleOwner), null, null, new PlayMusicSuspend(this.player, null), 3);
        }
    }
}
