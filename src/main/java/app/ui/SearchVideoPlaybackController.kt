/*
 * Reacts to player and immersive state changes for a search video by updating a play-state
 * indicator, showing or hiding subtitle and cover views, and recomputing mute. Both entry points
 * write the current code into the view model first. The mutable fields are set from outside after
 * construction; every use is null-safe, so a field left null just skips its step.
 */
package app.ui

import android.view.View
import com.bytedance.ies.ugc.aweme.commercialize.search.service.ISearchAdMainService
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM

class SearchVideoPlaybackController(
    val player: VideoPlayer?,
    val coverView: SubtitleIconView?,
    val iconView: TuxIconView?,
    val hideIconOnPlay: Boolean,
    val muteFlag: Int
) : VideoUiListener(), ImmersiveStateListener {

    /**
     * Chooses between the ad and non-ad pause paths and feeds mute resolution.
     */
    var aweme: Aweme? = null
    var subtitleIcon: SubtitleIconView? = null
    var playStateView: PlayStateView? = null
    var viewModel: SearchVideoHolderVM? = null

    override fun onPlayStateChanged(state: Int) {
        // Listeners receive the raw code before any local handling.
        for (listener in listeners) {
            listener.onPlayStateChanged(state)
        }
        viewModel?.setState { copy(playState = state) }
        // 0: paused, 1: playing, 2: loading, 5: refresh mute only
        when (state) {
            // Playing hides the subtitle and cover overlays when the mute feature is on, and hides
            // the icon only if hideIconOnPlay is set.
            1 -> {
                playStateView?.setState(PlayState.PLAY)
                if (MuteFeature.isEnabled()) {
                    coverView?.updateVisibility(View.GONE)
                    subtitleIcon?.updateVisibility(View.GONE)
                }
                if (hideIconOnPlay) iconView?.changeVisibility(View.GONE)
            }
            0 -> {
                playStateView?.setState(PlayState.PAUSE)
                if (MuteFeature.isEnabled()) {
                    // Ad items update the subtitle icon with the refreshed tab. The ad service is
                    // told only when the icon switches to visible, so a second pause with the icon
                    // already shown sends nothing.
                    if (aweme?.isAd == true) {
                        MuteState.refresh()
                        val tab = CompanionHelper.tabFor(MuteState.tabIndex)
                        tab?.let { subtitleIcon?.setState(it, false) }
                        if (subtitleIcon?.visibility != View.VISIBLE) {
                            subtitleIcon?.updateVisibility(View.VISIBLE)
                            ServiceManager.get().getService(ISearchAdMainService::class.java)
                                .getAdService()
                                .onAdPlayStateChanged(aweme?.awemeRawAd, MuteState.getFlag())
                        }
                    } else {
                        // Non-ad items update the cover view instead and run sound-remove
                        // handling.
                        MuteState.refresh()
                        val tab = CompanionHelper.tabFor(MuteState.tabIndex)
                        tab?.let { coverView?.setState(it, false) }
                        SoundRemoveHelper.handleSoundRemove(
                            aweme,
                            coverView,
                            iconView,
                            player?.dataProvider?.searchParams
                        )
                    }
                } else {
                    // With the feature off, only sound-remove handling runs.
                    SoundRemoveHelper.handleSoundRemove(
                        aweme,
                        coverView,
                        iconView,
                        player?.dataProvider?.searchParams
                    )
                }
                // Every pause path ends by re-resolving mute from the feature switch, muteFlag and
                // the item.
                player?.setMute(
                    MuteState.resolve(
                        MuteFeature.isEnabled(),
                        muteFlag,
                        aweme
                    )
                )
            }
            // Loading hides the overlays only when the feature is on, while the indicator always
            // shows loading.
            2 -> {
                if (MuteFeature.isEnabled()) {
                    coverView?.updateVisibility(View.GONE)
                    subtitleIcon?.updateVisibility(View.GONE)
                }
                playStateView?.setState(PlayState.LOADING)
            }
            // Code 5 changes nothing visible and only re-resolves mute.
            5 -> {
                player?.setMute(
                    MuteState.resolve(
                        MuteFeature.isEnabled(),
                        muteFlag,
                        aweme
                    )
                )
            }
        }
    }

    override fun onRenderFirstFrame(state: FirstFrameInfo?) {
        super.onRenderFirstFrame(state)
        // Once the first frame renders, the player is forced visible and the monitor is given its
        // prior visibility alongside VISIBLE.
        player?.let { playerView ->
            val oldVisibility = playerView.visibility
            playerView.visibility = View.VISIBLE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, playerView)
        }
    }


    override fun onImmersiveStateChanged(state: ImmersiveState) {
        // Same codes as onPlayStateChanged, plus 4 for completion
        val code = when (state) {
            ImmersiveState.PLAYING -> 5
            ImmersiveState.PAUSED -> 0
            ImmersiveState.STOPPED -> 1
            ImmersiveState.LOADING, ImmersiveState.BUFFERING -> 2
            ImmersiveState.COMPLETED -> 4
            else -> 1
        }
        viewModel?.setState { copy(playState = code) }
        when (state) {
            // Unlike code 1 above, this hides the overlays whatever the mute feature says, and it
            // also re-resolves mute.
            ImmersiveState.PLAYING -> {
                coverView?.updateVisibility(View.GONE)
                subtitleIcon?.updateVisibility(View.GONE)
                player?.setMute(
                    MuteState.resolve(
                        MuteFeature.isEnabled(),
                        muteFlag,
                        aweme
                    )
                )
            }
            // Matches the inline pause path with the feature on, but runs whatever the mute
            // feature says.
            ImmersiveState.PAUSED -> {
                if (aweme?.isAd == true) {
                    MuteState.refresh()
                    val tab = CompanionHelper.tabFor(MuteState.tabIndex)
                    tab?.let { subtitleIcon?.setState(it, false) }
                    if (subtitleIcon?.visibility != View.VISIBLE) {
                        subtitleIcon?.updateVisibility(View.VISIBLE)
                        ServiceManager.get().getService(ISearchAdMainService::class.java)
                            .getAdService()
                            .onAdPlayStateChanged(aweme?.awemeRawAd, MuteState.getFlag())
                    }
                } else {
                    MuteState.refresh()
                    val tab = CompanionHelper.tabFor(MuteState.tabIndex)
                    tab?.let { coverView?.setState(it, false) }
                    SoundRemoveHelper.handleSoundRemove(
                        aweme,
                        coverView,
                        iconView,
                        player?.dataProvider?.searchParams
                    )
                }
                player?.setMute(
                    MuteState.resolve(
                        MuteFeature.isEnabled(),
                        muteFlag,
                        aweme
                    )
                )
            }
            // Stopped hides the overlays like the playing branch, plus the icon when
            // hideIconOnPlay is set.
            ImmersiveState.STOPPED -> {
                coverView?.updateVisibility(View.GONE)
                subtitleIcon?.updateVisibility(View.GONE)
                if (hideIconOnPlay) iconView?.changeVisibility(View.GONE)
            }
            else -> {
            }
        }
    }
}
