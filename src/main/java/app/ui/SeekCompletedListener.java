/*
 * Seek listener for an AlphaPlayer. When a seek completes, it logs the player's replay and preload
 * flags and its description, then starts playback on the player's engine.
 */
package app.ui;

import com.ss.ttvideoengine.TTVideoEngine;

import videoengine.SeekListener;

public final class SeekCompletedListener implements SeekListener{
    public final AlphaPlayer player;

    public SeekCompletedListener(final AlphaPlayer player) {
        super();
        this.player = player;
    }

    @Override
    public final void onSeekCompletion(boolean z) {
        AppLogger.info("TTEnginePlayerImplKt", "start(), seekTo success, isReplayDataPath = " + this.player.isReplayDataPath + ", isPreloadDataPath=" + this.player.isPreloadDataPath + ", called with player : " + this.player.describe());
        TTVideoEngine engine = this.player.engine;
        // The engine may be null, in which case only the log line is written.
        if (engine != null) {
            engine.play();
        }
    }
}
