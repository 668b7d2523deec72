/*
 * Relays TTVideoEngine callbacks to a TakoVideoPlayerView. It toggles the spinner and cover,
 * forwards errors to showError and reports completion through playResultCallback. Playback-state
 * changes start or stop the message-5 progress loop on the view's player-thread handler, while the
 * remaining callbacks are empty and onSurfaceSet returns 0.
 */
package app.ui;

import android.view.Surface;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.texturerender.VideoSurface;
import com.ss.ttvideoengine.TTVideoEngine;

import videoerror.EngineErrorInfo;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class TakoPlayerListener implements PlayerEventListener12 {
    /**
     * Owner whose views, handlers and callbacks this listener reads; setData creates a new
     * listener for each engine it builds.
     */
    public final TakoVideoPlayerView playerView;

    public TakoPlayerListener(TakoVideoPlayerView view) {
        this.playerView = view;
    }

    @Override
    public final void onLoadStateChanged(TTVideoEngine engine, int loadState) {
        // Load state 1 hides the spinner and 2 shows it; any other value leaves it unchanged.
        if (loadState == 1) {
            TuxSpinner tuxSpinner = this.playerView.loadingView;
            if (tuxSpinner != null) {
                ViewUtils5.updateVisibility(tuxSpinner, 8);
                return;
            }
            return;
        }
        if (loadState == 2) {
            TuxSpinner tuxSpinner2 = this.playerView.loadingView;
            if (tuxSpinner2 != null) {
                ViewUtils5.updateVisibility(tuxSpinner2, 0);
            }
        }
    }

    @Override
    public final void onPlaybackCompleted(TTVideoEngine engine) {
        TakoVideoPlayerView takoVideoPlayerView = this.playerView;
        SmartImageView smartImageView = takoVideoPlayerView.coverImage;
        if (smartImageView != null) {
            // The cover is hidden and, if a callback is set, a PlayResult with the current time
            // and the video URL (null without data) is reported.
            ViewUtils5.setImageVisibility(8, smartImageView);
        }
        Function1 function1 = takoVideoPlayerView.playResultCallback;
        if (function1 != null) {
            VideoData4 videoData = takoVideoPlayerView.videoData;
            function1.invoke(new PlayResult(0, 0, Long.valueOf(System.currentTimeMillis()), videoData != null ? videoData.getVideoUrl() : null, 2));
        }
    }

    @Override
    public final void onError(EngineErrorInfo error) {
        TuxSpinner tuxSpinner = this.playerView.loadingView;
        if (tuxSpinner != null) {
            ViewUtils5.updateVisibility(tuxSpinner, 8);
        }
        TakoVideoPlayerView takoVideoPlayerView = this.playerView;
        // The code is boxed so a null error reaches showError as null, which it reports as code 0;
        // reason 2 selects the R.string.tgt message.
        takoVideoPlayerView.showError(2, error != null ? Integer.valueOf(error.code) : null);
    }

    @Override
    public final void onInfoChanged(int renderWidth, Resolution2 resolution) {
    }

    @Override
    public final void onPrepare(TTVideoEngine engine) {
    }

    @Override
    public final void onPlaybackStateChanged(TTVideoEngine engine, int statusCode) {
        // Status 1 queues message 5, whose handler reschedules itself every 300 ms. Any other
        // status removes the pending message 5, breaking the loop, and a repeated status 1 queues
        // another message 5 beside any already pending.
        if (statusCode == 1) {
            ViewUtils5.sendEmptyMessage(this.playerView.mainHandler, 5);
        } else {
            this.playerView.mainHandler.removeMessages(5);
        }
    }

    @Override
    public final int onSurfaceSet(TTVideoEngine engine, VideoSurface surfaceType, Surface surface) {
        // Returns 0 and does nothing with the surface.
        return 0;
    }

    @Override
    public final void onAudioFocusChanged(int focusChange) {
    }

    @Override
    public final void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    @Override
    public final void onConfigChanged(Map oldConfigs) {
    }

    @Override
    public final void onDataUpdated(TTVideoEngine engine, int frameRate, long accurateStart, long accurateEnd, Map extInfo) {
    }

    @Override
    public final void onEvent(int engineEvent, Map extInfo) {
    }

    @Override
    public final void onErrorDetail(EngineErrorInfo errorInfo, String errorMsg) {
    }

    @Override
    public final void onFirstFrame(TTVideoEngine engine) {
    }

    @Override
    public final void onFrameDropped(int frameType) {
    }

    @Override
    public final void onInfoUpdated(TTVideoEngine engine, int key, PlaybackCommand newValue) {
    }

    @Override
    public final void onPlayerReady(TTVideoEngine engine) {
    }

    @Override
    public final void onPlayerReleased(TTVideoEngine engine) {
    }

    @Override
    public final void onPlayerStopped(TTVideoEngine engine) {
    }

    @Override
    public final void onProgressDelta(int bufferedAhead, int playedAhead) {
    }

    @Override
    public final void onRenderStart(TTVideoEngine engine) {
    }

    @Override
    public final void onResolutionChanged(TTVideoEngine engine, int targetResolution) {
    }

    @Override
    public final void onSeekComplete(TTVideoEngine engine, int targetProgress) {
    }

    @Override
    public final void onSeekFinished(TTVideoEngine engine) {
    }

    @Override
    public final void onStatusChanged(int playerState) {
    }

    @Override
    public final void onStreamChanged(TTVideoEngine engine) {
    }

    @Override
    public final void onSubtitleChanged(int subtitleInfoID, int subtitleType) {
    }

    @Override
    public final void onTrackChanged(int targetTrack, int trackType, int workState) {
    }

    @Override
    public final void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }
}
