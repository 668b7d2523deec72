/*
 * Adapts TTVideoEngine callbacks to an AlphaPlayer's listeners. Prepared, first-frame, completion
 * and error events are logged where applicable and forwarded to the listeners stored on the
 * player, with player.self as the source. On completion, the super-resolution outcome is first
 * reported to the player's SrPlayCallback, and then the completion listener is notified.
 * Completion and error both clear the replay and preload data-path flags. The other callbacks do
 * nothing, and onSurfaceSet returns 0.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.live.alphaplayer.player.AbsPlayer;
import com.ss.android.ugc.aweme.live.alphaplayer.player.IMediaPlayer;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngine;

import videoengine.VideoEngineListener;

import engineerror.EngineErrorInfo;

public final class TTEnginePlayerListener implements VideoEngineListener {
    public final AlphaPlayer player;

    public TTEnginePlayerListener(AlphaPlayer alphaPlayer) {
        super();
        this.player = alphaPlayer;
    }

    @Override
    public final void onPrepare(TTVideoEngine tTVideoEngine) {
    }

    @Override
    public final void onPlaybackStateChanged(TTVideoEngine tTVideoEngine, int i) {

    }

    @Override
    public final void onBufferUpdate(TTVideoEngine tTVideoEngine, int i, int i2) {

    }

    @Override
    public final void onCompletion(TTVideoEngine tTVideoEngine) {
        PlayerLogger.info("TTEnginePlayerImplKt", "onCompletion : " + this.player.describe());
        // With SR enabled, engine.LJLI decides success; a null engine counts as failure with
        // reason 0.
        if (this.player.srEnabled) {
            TTVideoEngine engine = this.player.engine;
            int failReason = 0;
            boolean srPlayNotFallbackSuccess = false;
            if (engine != null) {
                srPlayNotFallbackSuccess = engine.LJLI();
            }
            if (srPlayNotFallbackSuccess) {
                PlayerLogger.info("TTEnginePlayerImplKt", "SR play success");
            } else {
                // The fail reason is queried only when SR did not succeed and the engine exists,
                // so a success always reports reason 0.
                TTVideoEngine engine2 = this.player.engine;
                if (engine2 != null) {
                    failReason = engine2.LJJLL(660);
                }
                PlayerLogger.info("TTEnginePlayerImplKt", "SR play fail and fail reason is " + failReason);
            }
            // The SR callback runs before the completion listener, and both run while
            // isReplayDataPath and isPreloadDataPath still hold the values for the finished
            // playback.
            SrPlayCallback srPlayCallback = this.player.srCallback;
            if (srPlayCallback != null) {
                srPlayCallback.onSrResult(failReason, srPlayNotFallbackSuccess);
            }
        } else {
            SrPlayCallback srPlayCallback2 = this.player.srCallback;
            if (srPlayCallback2 != null) {
                srPlayCallback2.onCompletionWithoutSr();
            }
        }
        AbsPlayer player = this.player;
        IMediaPlayer.OnCompletionListener onCompletionListener = player.completionListener;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(player.self);
        }
        // The flags are reset only after every listener has run, so listeners can still read the
        // state of the playback that just ended.
        this.player.isReplayDataPath = false;
        this.player.isPreloadDataPath = false;

    }

    @Override
    public final void onEngineReleased(TTVideoEngine tTVideoEngine) {

    }

    @Override
    public final void onEngineStopped(TTVideoEngine tTVideoEngine) {

    }

    @Override
    public final void onError(EngineErrorInfo errorInfo) {
        AbsPlayer player = this.player;
        IMediaPlayer.OnErrorListener onErrorListener = player.errorListener;
        if (onErrorListener != null) {
            // The engine's error code, internal code and description are passed through unchanged.
            onErrorListener.onError(player.self, errorInfo.code, errorInfo.internalCode, errorInfo.description);
        }
        this.player.isReplayDataPath = false;
        this.player.isPreloadDataPath = false;
    }

    @Override
    public final void onLoadFinished(TTVideoEngine tTVideoEngine, int format) {

    }

    @Override
    public final void onPrepared(TTVideoEngine tTVideoEngine) {
        PlayerLogger.info("TTEnginePlayerImplKt", "onPrepared : " + this.player.describe());
        AbsPlayer player = this.player;
        IMediaPlayer.OnPreparedListener onPreparedListener = player.preparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(player.self);
        }
    }

    @Override
    public final void onProgressChanged(TTVideoEngine tTVideoEngine, int i) {

    }

    @Override
    public final void onRenderStart(TTVideoEngine tTVideoEngine) {
        PlayerLogger.info("TTEnginePlayerImplKt", "onRenderStart : " + this.player.describe());
        AbsPlayer player = this.player;
        IMediaPlayer.OnFirstFrameListener onFirstFrameListener = player.firstFrameListener;
        if (onFirstFrameListener != null) {
            onFirstFrameListener.onFirstFrame(player.self);
        }
    }

    @Override
    public final int onSurfaceSet(TTVideoEngine tTVideoEngine, VideoSurface videoSurface, Surface surface) {
        // Returns 0 and does not touch either surface.
        return 0;
    }

    @Override
    public final void onRetry(int i) {
    }

    @Override
    public final void onStreamChanged(TTVideoEngine tTVideoEngine, int i) {
        AppLogger.debug("TTEnginePlayerImplKt", "onStreamChanged");
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine tTVideoEngine) {
    }
}
