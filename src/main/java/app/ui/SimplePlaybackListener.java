/*
 * Connects player events to a LoadTask and its callback. Completion stops and releases the task's
 * player control, clears the field, and then notifies. Failures go out through showPlayError,
 * pause and resume forward the task's position, the first rendered frame signals start, and
 * pre-render readiness goes to PreRenderListenerHelper. Every other event is ignored.
 */
package app.ui;

import android.view.Surface;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SimplePlaybackListener implements PlayerEventListener2 {
    /**
     * This listener writes the playerControl field and sets it to null on completion.
     */
    public final LoadTask player;

    public SimplePlaybackListener(LoadTask p) {
        this.player = p;
    }

    @Override
    public void onPreparePlay(String s, PlayInfo info) {}

    @Override
    public void onPlayPrepare(String s) {}

    @Override
    public void onPlayPrepared(String s) {}

    @Override
    public void onPreRenderReady(String s) {
        // The listener itself, not the task, goes to the helper together with the session string.
        PreRenderListenerHelper.attachPreRender(this, s);
    }

    @Override
    public void onPreRenderSessionMissed(String s) {}

    @Override
    public void onRetryOnError(String s, PlayError error) {}

    /**
     * Loop restarts neither release the control nor reach the callback.
     */
    @Override
    public void onLoopPlay(String s, int count) {}

    @Override
    public void onStopPlay(String s) {}

    @Override
    public void onReset() {}

    @Override
    public void onPlayPause(String s) {}

    @Override
    public void onErrorInfo(ErrorInfo12 errorInfo) {}

    @Override
    public void onSurfaceChanged(Surface s) {}

    @Override
    public void onNetworkStateChanged(NetworkState4 state) {}

    @Override
    public void onPlayerInfo(String s, JSONObject obj) {}

    @Override
    public void onPlayCompletedFirstTime(String s, PlayInfo info) {}

    @Override
    public void onPlayStarted(String s) {}

    @Override
    public void onPlayCompleted(String s, int count) {
        // stop runs before release, each under its own null check of the field, so a missing
        // control skips both.
        if (player.playerControl != null) {
            player.playerControl.stop();
        }
        if (player.playerControl != null) {
            player.playerControl.release();
        }
        // Once the field is cleared, a second completion skips stop and release but still calls
        // onPlayCompleted.
        player.playerControl = null;
        player.callback.onPlayCompleted();
    }

    @Override
    public void onPlayProgressChange(String s, long l1, long l2) {}

    @Override
    public void onSpeedChanged(String s, float f) {}

    @Override
    public void onSeekStart(String s, int position, float f) {}

    @Override
    public void onSeekEnd(String s, boolean b) {}

    @Override
    public void onPlaying(String s, PlayInfo info) {}

    @Override
    public void onPausePlay(String s, PlayInfo info) {
        // The position is taken at the moment of the event, and resume below does the same.
        player.callback.pausePlayback(player.getPosition());
    }

    @Override
    public void onResumePlay(String s, PlayInfo info) {
        player.callback.resumePlayback(player.getPosition());
    }

    @Override
    public void onPlayFailed(String s, PlayError error, PlayInfo info) {
        // The error object is forwarded unchanged, and playerControl is left as it is.
        player.callback.showPlayError(error);
    }

    @Override
    public void onRenderFirstFrame(String s, FirstFrameInfo info) {
        // onStart fires on the first rendered frame, not on onPlayStarted, which is empty.
        player.callback.onStart();
    }

    @Override
    public void onVideoSecondFrame(String s) {}

    @Override
    public void onBufferedPercent(String s, long l, int p) {}

    @Override
    public void onBufferedTimeMs(String s, long l) {}

    @Override
    public void onLiveRenderFirstFrame(String s, FirstFrameInfo info) {}

    @Override
    public void onCompleteLoaded(String s, boolean b) {}

    @Override
    public void onVideoSizeChanged(String s, int w, int h) {}

    @Override
    public void onJsonInfo(JSONObject obj) {}

    @Override
    public void onVideoBitrateChanged(String s, VideoBitrate2 vb, int p) {}

    @Override
    public void onDecoderBuffering(String s, boolean b, PlayInfo info) {}

    @Override
    public void onBuffering(String s, boolean b, PlayInfo info) {}

    @Override
    public void onFrameAboutToBeRendered(int p, long l1, long l2, Map map) {}

    @Override
    public void onDataSourceChanged(DataSourceInfo info) {}

    /**
     * The player's own release event leaves playerControl set, and only completion clears it.
     */
    @Override
    public void onPlayRelease(String s) {}

    @Override
    public void onPlayStop(String s, JSONObject obj, PlayInfo info) {}

    @Override
    public void onPlayerInternalEvent(String s, int event, JSONObject obj) {}

    @Override
    public void onMaskInfoCallback(String s, MaskInfo2 info) {}

    @Override
    public void onCrosstalkHappened(String s, List list) {}
}
