/*
 * Player event listener that drives the subtitle assem from subtitle switch codes; every other
 * callback is either empty or delegates to OnUIPlayListenerDefaults. Code 0 marks subtitles ready,
 * pushes any pending caption switch to the player view and shows the subtitle view. Code 1 marks
 * them not ready and hides the view, and code 2 only marks them not ready. These match the actions
 * SubtitleStateListener takes for STARTED, PAUSING and PREPARING.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SubtitlePlayerListener implements PlayerEventListener {
    public final SearchCLASubtitleCommonAssem assem;

    public SubtitlePlayerListener(SearchCLASubtitleCommonAssem searchCLASubtitleCommonAssem) {
        this.assem = searchCLASubtitleCommonAssem;
    }

    /**
     * Any code other than 0, 1 or 2 returns without touching the assem. For example, i = 2 passes
     * the first two checks and only clears the ready state, leaving the view's visibility as it
     * was.
     */
    @Override
    public final void onSubtitleSwitch(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return;
                }
                this.assem.setReadyState(false);
                return;
            } else {
                this.assem.setReadyState(false);
                this.assem.updateViewVisibility(false);
                return;
            }
        }
        // Only i = 0 reaches this point. The ready flag is set before the caption switch is
        // applied and the view is shown.
        this.assem.setReadyState(true);
        // Reads the current subtitle view-model state for a caption switch waiting to be applied.
        // A null switchSubtitle or a null player view skips the switch, but the view is still
        // shown.
        SearchCLASubtitleState subtitleState = (SearchCLASubtitleState) this.assem.getSubtitleVM3().getState();
        OneShot<SwitchCaptionData> oneShot = subtitleState.switchSubtitle;
        if (oneShot != null) {
            BasePlayerView playerView = this.assem.playerView;
            if (playerView != null) {
                // The one-shot's value is applied directly, and this code does not clear the
                // one-shot. A later code 0 therefore applies the same switch again if the state
                // still holds it.
                playerView.switchCaption((SwitchCaptionData) oneShot.value);
            }
        }
        this.assem.showSubtitleView();
    }

    /**
     * Nothing is set up on attach, because the listener holds no state beyond the assem reference.
     */
    @Override
    public final void onAttach() {
    }

    /**
     * Likewise, nothing is released on detach.
     */
    @Override
    public final void onDetach() {
    }

    // The remaining player callbacks fall back to the listener's default behaviour.
    @Override
    public final OnUIPlayListener getWrapperedListener() {
        // Each delegating override passes this listener first, followed by its own arguments
        // unchanged. To react to an event in this class, replace the delegation in that one
        // override.
        return OnUIPlayListenerDefaults.getWrapperedListener(this);
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
        OnUIPlayListenerDefaults.onBufferedPercent(this, str, j, i);
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
        OnUIPlayListenerDefaults.onBufferedTimeMs(this, str, j);
    }

    @Override
    public final void onBuffering(String str, boolean z) {
        OnUIPlayListenerDefaults.onBuffering(this, str, z);
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayerEventInfo playerEventInfo) {
        // Each overload delegates directly to the helper overload with the same parameter list.
        // The overloads are not chained to one another, so changing one leaves the others as they
        // are.
        OnUIPlayListenerDefaults.onBuffering(this, str, z, playerEventInfo);
    }

    @Override
    public final void onBuffering(boolean z) {
        OnUIPlayListenerDefaults.onBuffering(this, z);
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
        OnUIPlayListenerDefaults.onCompleteLoaded(this, str, z);
    }

    @Override
    public final void onCrosstalkHappened(String str) {
        OnUIPlayListenerDefaults.onCrosstalkHappened(this, str);
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
        OnUIPlayListenerDefaults.onCrosstalkHappened(this, str, list);
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z) {
        OnUIPlayListenerDefaults.onDecoderBuffering(this, str, z);
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onDecoderBuffering(this, str, z, playerEventInfo);
    }

    @Override
    public final void onDecoderBuffering(boolean z) {
        OnUIPlayListenerDefaults.onDecoderBuffering(this, z);
    }

    /**
     * Called with per-frame timing values and a map, which are only passed on; no subtitle state
     * changes per frame here.
     */
    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
        OnUIPlayListenerDefaults.onFrameAboutToBeRendered(this, i, j, j2, map);
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        OnUIPlayListenerDefaults.onLiveRenderFirstFrame(this, str, firstFrameInfo);
    }

    @Override
    public final void onLoopPlay(String str, int i) {
        OnUIPlayListenerDefaults.onLoopPlay(this, str, i);
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
        OnUIPlayListenerDefaults.onMaskInfoCallback(this, str, maskInfo);
    }

    @Override
    public final void onPausePlay(String str) {
        // In this class only onSubtitleSwitch touches the assem, so a pause event here leaves
        // subtitle readiness and visibility unchanged.
        OnUIPlayListenerDefaults.onPausePlay(this, str);
    }

    @Override
    public final void onPausePlay(String str, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPausePlay(this, str, playerEventInfo);
    }

    @Override
    public final void onPlayCompleted(String str) {
        OnUIPlayListenerDefaults.onPlayCompleted(this, str);
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
        OnUIPlayListenerDefaults.onPlayCompleted(this, str, i);
    }

    @Override
    public final void onPlayCompletedFirstTime(String str) {
        OnUIPlayListenerDefaults.onPlayCompletedFirstTime(this, str);
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPlayCompletedFirstTime(this, str, playerEventInfo);
    }

    @Override
    public final void onPlayFailed(PlayError playError) {
        // Playback failures do not alter the subtitle ready state here; the state set by the last
        // switch code remains.
        OnUIPlayListenerDefaults.onPlayFailed(this, playError);
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError) {
        OnUIPlayListenerDefaults.onPlayFailed(this, str, playError);
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPlayFailed(this, str, playError, playerEventInfo);
    }

    @Override
    public final void onPlayPause(String str) {
        OnUIPlayListenerDefaults.onPlayPause(this, str);
    }

    @Override
    public final void onPlayPrepare(String str) {
        OnUIPlayListenerDefaults.onPlayPrepare(this, str);
    }

    @Override
    public final void onPlayPrepared(String str) {
        OnUIPlayListenerDefaults.onPlayPrepared(this, str);
    }

    @Override
    public final void onPlayProgressChange(float f) {
        OnUIPlayListenerDefaults.onPlayProgressChange(this, f);
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
        OnUIPlayListenerDefaults.onPlayProgressChange(this, str, j, j2);
    }

    /**
     * Release also leaves the assem untouched. Apart from codes 1 and 2, nothing in this class
     * clears the ready flag.
     */
    @Override
    public final void onPlayRelease(String str) {
        OnUIPlayListenerDefaults.onPlayRelease(this, str);
    }

    @Override
    public final void onPlayStop(String str) {
        OnUIPlayListenerDefaults.onPlayStop(this, str);
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject) {
        OnUIPlayListenerDefaults.onPlayStop(this, str, jSONObject);
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPlayStop(this, str, jSONObject, playerEventInfo);
    }

    @Override
    public final void onPlayStop(String str, boolean z) {
        OnUIPlayListenerDefaults.onPlayStop(this, str, z);
    }

    /**
     * This class does not inspect the internal event code or its JSON payload.
     */
    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
        OnUIPlayListenerDefaults.onPlayerInternalEvent(this, str, i, jSONObject);
    }

    @Override
    public final void onPlaying(String str) {
        OnUIPlayListenerDefaults.onPlaying(this, str);
    }

    @Override
    public final void onPlaying(String str, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPlaying(this, str, playerEventInfo);
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
        OnUIPlayListenerDefaults.onPreRenderSessionMissed(this, str);
    }

    @Override
    public final void onPreparePlay(String str) {
        OnUIPlayListenerDefaults.onPreparePlay(this, str);
    }

    @Override
    public final void onPreparePlay(String str, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onPreparePlay(this, str, playerEventInfo);
    }

    /**
     * Rendering the first frame does not show the subtitle view; in this listener only code 0 from
     * onSubtitleSwitch does that.
     */
    @Override
    public final void onRenderFirstFrame(FirstFrameInfo firstFrameInfo) {
        OnUIPlayListenerDefaults.onRenderFirstFrame(this, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        OnUIPlayListenerDefaults.onRenderFirstFrame(this, str, firstFrameInfo);
    }

    @Override
    public final void onRenderFirstFrameFromResume(String str) {
        OnUIPlayListenerDefaults.onRenderFirstFrameFromResume(this, str);
    }

    @Override
    public final void onRenderReady(PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onRenderReady(this, playerEventInfo);
    }

    @Override
    public final void onResumePlay(String str) {
        OnUIPlayListenerDefaults.onResumePlay(this, str);
    }

    @Override
    public final void onResumePlay(String str, PlayerEventInfo playerEventInfo) {
        OnUIPlayListenerDefaults.onResumePlay(this, str, playerEventInfo);
    }

    @Override
    public final void onRetryOnError(PlayError playError) {
        OnUIPlayListenerDefaults.onRetryOnError(this, playError);
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
        OnUIPlayListenerDefaults.onRetryOnError(this, str, playError);
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
        OnUIPlayListenerDefaults.onSeekEnd(this, str, z);
    }

    /**
     * Seeking does not reset subtitle readiness in this class.
     */
    @Override
    public final void onSeekStart(String str, int i, float f) {
        OnUIPlayListenerDefaults.onSeekStart(this, str, i, f);
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
        OnUIPlayListenerDefaults.onSpeedChanged(this, str, f);
    }

    @Override
    public final void onStopPlay(String str) {
        OnUIPlayListenerDefaults.onStopPlay(this, str);
    }

    @Override
    public final void onVideoBitrateChanged(String str, BitrateInfo bitrateInfo, int i) {
        // Bitrate changes leave the subtitles as they are.
        OnUIPlayListenerDefaults.onVideoBitrateChanged(this, str, bitrateInfo, i);
    }

    @Override
    public final void onVideoSecondFrame(String str) {
        OnUIPlayListenerDefaults.onVideoSecondFrame(this, str);
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
        OnUIPlayListenerDefaults.onVideoSizeChanged(this, str, i, i2);
    }

    /**
     * Reset is empty because the listener keeps no state of its own, so the assem's current
     * subtitle state is kept.
     */
    @Override
    public final void onReset() {
    }
}
