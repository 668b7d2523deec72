/*
 * Player event listener for STMDailyScreenTimeAssem that reacts to only two callbacks: a first
 * rendered frame makes the assem's views visible, and pre-render readiness is passed to
 * PlayerEventListenerDefaults. Every other player event is accepted and ignored, so buffering,
 * errors, seeks and stops leave the views as they are.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMDailyScreenTimeAssem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class STMDailyScreenTimeListener implements PlayerEventListener13 {
    /**
     * The assem whose views this listener turns visible; it is fixed at construction.
     */
    public final STMDailyScreenTimeAssem assem;

    public STMDailyScreenTimeListener(STMDailyScreenTimeAssem sTMDailyScreenTimeAssem) {
        this.assem = sTMDailyScreenTimeAssem;
    }

    /**
     * Raw and JSON messages are not inspected, so this listener's behavior never depends on
     * message content.
     */
    @Override
    public final void onEventMessage(String msg) {
    }

    @Override
    public final void onNetworkStateChanged(NetworkState4 networkState) {
    }

    @Override
    public final void onJsonMessage(String str, JSONObject msg) {
    }

    /**
     * Errors are ignored, so a failing player does not hide views that an earlier first frame
     * showed.
     */
    @Override
    public final void onErrorInfo(ErrorInfo12 errorInfo) {
    }

    @Override
    public final void onSurfaceUpdated(Surface surface) {
    }

    @Override
    public final void onDataSourceInfo(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onJsonEvent(JSONObject msg) {
    }

    /**
     * Buffering progress callbacks do nothing, so visibility does not wait for any buffer level.
     */
    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    /**
     * Frames about to render are ignored; only onRenderFirstFrame changes visibility.
     */
    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map renderTimeStampExtra) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onMaskInfoCallback(String str, PlaceholderM6 maskFrame) {
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
    }

    /**
     * A failed play leaves visibility unchanged, since no callback here ever sets the views
     * hidden.
     */
    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject msg, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject params) {
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
    }

    /**
     * Besides first-frame rendering, this is the only callback that does anything: it delegates to
     * the shared default handling with this listener and the same string.
     */
    @Override
    public final void onPreRenderReady(String str) {
        PlayerEventListenerDefaults.onPreRenderReady(this, str);
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }

    @Override
    public final void onPreparePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // The argument is always true, so repeated first frames keep the views visible rather than
        // toggling them.
        this.assem.setViewsVisible(true);
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    /**
     * Stopping or releasing playback does not set visibility back to hidden.
     */
    @Override
    public final void onStopPlay(String str) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate, int i) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    /**
     * Generic notifications are ignored as well.
     */
    @Override
    public final void onPlayerNotify() {
    }
}
