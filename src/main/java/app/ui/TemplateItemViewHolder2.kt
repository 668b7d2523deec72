/*
 * A RecyclerView item for a template list that shows a cover and plays a video preview. It uses
 * one of two playback paths, chosen by SettingsHolderT.isEnabled(): a shared TemplatePlayer loaded
 * lazily, or the holder's own VideoPlayer9 in player. playVideo, pausePlayer, playerResume and
 * playerStop coordinate through pendingPlay, pendingResume and shouldResume, and savedProgress
 * carries the position from pause to resume. Shared-player calls are keyed by buildPlayRequest,
 * which needs both dataItem and assetHolder set. On the VideoPlayer9 path, pausing and stopping
 * report load timing at most once per resume.
 */
package app.ui

import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.tag.TuxTag
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.tiktok.lite.R

/**
 * isCurrentCategory is checked live on each call: playVideo does nothing when it returns false,
 * and playerStop stops VideoPlayer9 only when it is true or the stop is forced.
 */
class TemplateItemViewHolder2(
    val host: HostActivity,
    val scene: Scene,
    val isCurrentCategory: () -> Boolean,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    var assetHolder: MixAsset2? = null
    var dataItem: CutsameDataItem? = null

    var videoSourceHolder: DiContainer? = null
    var player: VideoPlayer9? = null
    var textureView: TextureView? = null

    var playerStateListener: PlayerStateListener6? = null
    var onAssetChanged: ((MixAsset2) -> Unit)? = null
    var onPlayStateChanged: ((Boolean) -> Unit)? = null

    /**
     * Written by pausePlayer from getProgressPercent and passed to TemplatePlayer.play by
     * playerResume, so a resumed video continues where it paused.
     */
    var savedProgress = 0f
    var seekProgress = 0f

    /**
     * Set when pausePlayer hides the icons while playback is still reported as playing. A later
     * playVideo with needSeek then resumes instead of restarting. Fresh plays and playerStop clear
     * it.
     */
    var pendingResume = false
    /**
     * Set when playVideo runs before the scene is RESUMED. On the VideoPlayer9 path, playerResume
     * then starts a full playVideo from 0 instead of tryResume.
     */
    var pendingPlay = false
    var cached = false

    val overlay: View = itemView.findViewById(R.id.eir)
    val coverView: SmartImageView = itemView.findViewById(R.id.cover)
    val titleView: TuxTextView = itemView.findViewById(R.id.wsz)
    val videoContainer: FrameLayout = itemView.findViewById(R.id.video_container)
    val descView: TuxTextView = itemView.findViewById(R.id.wsb)
    val infoContainer: View = itemView.findViewById(R.id.etn)
    val progressBar: View = itemView.findViewById(R.id.vb2)
    val unmuteIcon: View = itemView.findViewById(R.id.oc3)
    val muteIcon: View = itemView.findViewById(R.id.zxe)
    val tagView: TuxTag = itemView.findViewById(R.id.wtv)

    // Exposed as a plain field so it does not clash with ViewHolder.getPosition()
    @JvmField
    var position = -1

    val playerLazy = LazyFactory2.create { TemplatePlayer2.getInstance() }
    /**
     * playerStop sets this to false, which blocks playerResume on both paths until playVideo sets
     * it to true again.
     */
    var shouldResume = true
    /**
     * Starts true so reportPlayStats reports nothing until playerResume sets it to false and
     * stamps playStartTime.
     */
    var statsReported = true
    var playStartTime = -1L

    val featureEnabled = FeatureFlag15.flag.value

    val cornerRadius = DisplayUtils.dpToPx(12f, itemView.context)

    init {
        if (ToolsDebugFlag.flag.value) {
            pluggableSpi(IToolsDebugGpService::class.java)?.isOpen()
        }
    }

    val preloadEnabled = false
    val listener = TemplateItemPlayListener(this)

    /**
     * A sharedFlag of true mutes both players and shows the mute icon. A false or null value
     * unmutes them and shows the unmute icon instead.
     */
    fun updateMuteState() {
        if (SharedFlagHolder.sharedFlag == true) {
            player?.mute()
            templatePlayer()?.setMuted(true)
            ViewVisibilityUtils.show(muteIcon)
            ViewVisibilityUtils.hide(unmuteIcon)
        } else {
            player?.unmute()
            templatePlayer()?.setMuted(false)
            ViewVisibilityUtils.show(unmuteIcon)
            ViewVisibilityUtils.hide(muteIcon)
        }
    }

    fun playVideo(progress: Float, needSeek: Boolean) {
        // The TemplatePlayer path plays directly. The other path posts a DelayedPlayRunnable to
        // the TextureView, which also does nothing while textureView is null.
        if (SettingsHolderT.isEnabled()) {
            if (!SettingsHolderT.isEnabled()) return

            val player = templatePlayer() ?: return
            // A seeking call never interrupts a video that is already playing.
            if (needSeek && player.isPlaying()) return

            if (!isCurrentCategory()) return
            val item = dataItem ?: return
            val valid = item.isValid()
            if (!valid) return
            // Before RESUMED, the play is deferred through pendingPlay, unless it is a seeking
            // call that a pending resume will cover anyway.
            if (!scene.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (needSeek && pendingResume) return
                pendingPlay = true
                return
            }

            // With needSeek=true and pendingResume=true, the paused source resumes. Any other
            // combination returns early only if the player is already playing an equal request;
            // otherwise it falls through to a fresh start.
            if (!needSeek || !pendingResume) {
                if (player.isPlaying() && player.getCurrentSource() == buildPlayRequest()) return
            } else {
                ToolsLog.info(LogTags6.TAG, "TemplateItemViewHolder playVideo->resume")
                playerResume()
                return
            }

            pendingPlay = false
            pendingResume = false
            // The shared player is reset before a new start, and both pending flags are cleared,
            // so stale state is not carried into this play.
            player.reset()
            seekProgress = progress

            updateMuteState()

            val request = buildPlayRequest()
            if (request != null) {
                ToolsLog.info(
                    LogTags6.TAG,
                    "TemplateItemViewHolder playVideoNew: ${item?.title}, position = $position, needSeek = ${progress > 0f}, progress = $progress, coverView.visibility = ${coverView.visibility}"
                )
                player.playFromSeek(request, videoContainer, progress, listener)
            }
            shouldResume = true
        } else {
            ToolsLog.info(LogTags6.TAG, "TemplateItemViewHolder playVideo: ${dataItem?.title}, lifecycle = ${scene.lifecycle.currentState}")
            textureView?.let { textureView ->
                HandlerHook.viewPost(textureView, DelayedPlayRunnable(this, progress, needSeek))
            }
        }
    }

    /**
     * Returns null unless both dataItem and assetHolder are set. The scene name includes
     * hashCode(), so each holder gets its own source key in the shared player.
     */
    fun buildPlayRequest(): PlayRequest3? {
        val item = dataItem ?: return null
        val asset = assetHolder ?: return null
        return PlayRequest3(
            item.templateId,
            asset.asset to item,
            Scene2("template_tab/${hashCode()}"),
            position,
            item.duration()
        )
    }

    fun templatePlayer(): TemplatePlayer? {
        return playerLazy.value as TemplatePlayer?
    }

    /**
     * On the VideoPlayer9 path, position 3000 of a 12000 duration gives 25f. A duration of 0
     * returns 0f instead of dividing.
     */
    fun getProgressPercent(): Float {
        if (SettingsHolderT.isEnabled()) {
            return templatePlayer()?.getProgress() ?: 0f
        }
        return player?.let { player ->
            val duration = player.videoDuration
            if (duration != 0L) {
                player.currentPosition * 100f / duration
            } else 0f
        } ?: 0f
    }

    fun pausePlayer(detach: Boolean, hideIcons: Boolean) {
        ToolsLog.info(LogTags6.TAG, "TemplateItemViewHolder playerPause: ${dataItem?.title}")

        if (SettingsHolderT.isEnabled()) {
            // The progress is captured before the source is paused or detached, so playerResume
            // can continue from it.
            savedProgress = getProgressPercent()

            buildPlayRequest()?.let { request ->
                when {
                    // With detach the source is detached from the shared player; otherwise it is
                    // only paused.
                    detach -> templatePlayer()?.detachSource(request)
                    else -> templatePlayer()?.pauseSource(request)
                }
            }
        } else {
            player?.pause()
        }

        if (hideIcons) {
            ViewUtils5.setVisibility(View.GONE, unmuteIcon)
            ViewUtils5.setVisibility(View.GONE, muteIcon)
        }

        // pendingResume is set only when hideIcons is true and the player still reports playing at
        // this point.
        val wasPlaying = if (SettingsHolderT.isEnabled()) templatePlayer()?.isPlaying() == true else player?.isPlaying() == true
        if (hideIcons && wasPlaying) {
            pendingResume = true
        }

        if (!SettingsHolderT.isEnabled()) {
            // Type 2 with a zero count is what both pausing and stopping report.
            reportPlayStats(2, 0, null, dataItem)
        }
    }

    fun playerResume() {
        ToolsLog.info(LogTags6.TAG, "TemplateItemViewHolder playerResume: ${dataItem?.title}, shouldResume = $shouldResume")
        updateMuteState()
        if (SettingsHolderT.isEnabled()) {
            if (!shouldResume) return
            val request = buildPlayRequest() ?: return
            val player = templatePlayer() ?: return
            player.play(request, videoContainer, savedProgress, listener)
        } else {
            player?.let { player ->
                if (!player.isPlaying() && shouldResume) {
                    // A play deferred while the scene was not resumed restarts from the beginning
                    // instead of resuming.
                    if (pendingPlay) {
                        playVideo(0f, false)
                        return
                    }

                    dataItem?.let {
                        val video = CutsameItemMapper.create(it)
                        // The cache state is refreshed before resuming, so the later report
                        // carries the current cached value.
                        updateCacheState(dataItem)

                        this.player?.tryResume(video, ResumeCallback3.create(this, 0))
                        pendingResume = false
                        statsReported = false
                        // Starts the load timer whose elapsed time reportPlayStats sends.
                        playStartTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    fun playerStop(forceStop: Boolean) {
        ToolsLog.error(LogTags6.TAG, "TemplateItemViewHolder playerStop: ${dataItem?.title}, isCurCategory = ${isCurrentCategory()}, forceStop = $forceStop")

        if (isCurrentCategory() || forceStop) {
            player?.stop()
        }

        // The shared player is unbound and prepared again even when VideoPlayer9 was left running,
        // so the next play starts from a prepared source.
        buildPlayRequest()?.let {
            templatePlayer()?.unbindSource(it)
            templatePlayer()?.prepare(it, listener)
        }
        ViewUtils5.setVisibilityDelayed(View.GONE, videoContainer)
        // The video container hides with a delay while the cover shows at once, so the item is not
        // left blank in between.
        ViewUtils5.setVisibilityInstant(View.VISIBLE, coverView)
        shouldResume = false

        ViewUtils5.setVisibility(View.GONE, unmuteIcon)
        ViewUtils5.setVisibility(View.GONE, muteIcon)

        pendingResume = false

        if (!SettingsHolderT.isEnabled()) {
            reportPlayStats(2, 0, null, dataItem)
        }
    }

    fun reportPlayStats(type: Int, count: Int, mdlId: String?, item: CutsameDataItem?) {
        // Sending at most once is enforced by flipping statsReported before reporting. A
        // playStartTime of -1 means no resume has been timed yet.
        if (!statsReported && playStartTime > 0) {
            statsReported = true
            val url = if (item != null) {
                // The first URL of the mapped play address is reported, or null when the item or
                // its list is missing.
                CutsameItemMapper.create(item).playAddr?.urlList?.let { ListUtils.firstOrNull(it) }
            } else null
            MvEventReporter.reportCoverVideoLoadState(
                type,
                item,
                System.currentTimeMillis() - playStartTime,
                count,
                mdlId,
                url,
                1,
                ChannelConstants.CHANNEL,
                cached,
                position
            )
        }
    }

    fun updateCacheState(item: CutsameDataItem?) {
        item ?: return
        val player = player
        val res = player?.getCacheSize(CutsameItemMapper.create(item))
        // cached is true only when VideoPlayer9 exists and reports a cache size above 0 for this
        // item.
        cached = player != null && res != null && res > 0
    }

    companion object {
        // Fades the cover out when it is visible, otherwise hides it at once
        @JvmStatic
        fun fadeOutCover(view: SmartImageView) {
            if (view.visibility != View.VISIBLE) {
                ViewVisibilityUtils.hide(view)
                return
            }
            // The 150 ms fade ends with the view hidden, and the alpha is left at 0.
            view.animate().alpha(0f).setDuration(150L).withEndAction { ViewVisibilityUtils.hide(view) }.start()
        }
    }
}
