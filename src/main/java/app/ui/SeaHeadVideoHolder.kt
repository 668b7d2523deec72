/*
 * A media frame that inflates the head video layout, moves the player's lifecycle observer onto
 * the fragment, sets up looping single-player playback and wires the mute, full-screen and play
 * icons, which also log events. The view fields stay null until createContentView runs, and every
 * method reaches them through null-safe calls, so calls made earlier do nothing. Callers drive
 * playback through setVideo, startPlayback and setMuted, while updatePlayState pauses the video
 * when the page hides and resumes it only if it made that pause itself.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.di.list.ISeaListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpVideoViewOptExperiment
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R

/**
 * Head 卡片视频播放器
 */
class SeaHeadVideoHolder(
    context: Context,
    mne: SearchTreeEntry,
    fragment: Fragment?
) : SeaPdpMediaFrame(context, null, 0, mne, fragment) {

    /**
     * 视频播放器
     */
    var videoView: PdpVideoView? = null

    /**
     * 视频封面
     */
    var cover: SmartImageView? = null

    /**
     * 磨砂背景
     */
    var backgroundImage: SmartImageView? = null

    /**
     * 信息浮层
     */
    var overlayView: View? = null

    var infoLayout: LinearLayout? = null

    /**
     * 声音
     */
    var speakerIcon: TuxIconView? = null

    /**
     * 全屏
     */
    var fullscreenIcon: TuxIconView? = null

    /**
     * 播放按钮
     */
    var playIcon: TuxIconView? = null

    /**
     * 播放进度条
     */
    var progressBar: SeekBar? = null

    /**
     * 声音开关变化时的回调
     */
    var audioListener: ((Boolean) -> Unit)? = null

    /**
     * 视频类型
     */
    var videoType: String? = null

    @JvmField
    var videoStateListener: VideoStateReporter<String, Map<String, Any>, UnitCallbackScheduler, Unit>? = null

    /**
     * 播放进度
     */
    var playDuration: Int = 0

    var lastOtherPageMuteState = false

    /** 是否由用户手动暂停 **/
    var manuallyPause: Boolean = false

    var autoPlayEnabled = true

    /**
     * Looked up from mne on first access and cached, including a null result.
     */
    val listHelper: ISeaListHelper? by lazy { mne.get(ISeaListHelper::class.java) }

    val pageStateContext: PageStateContext? by lazy { mne.get(PageStateContext::class.java) }

    /**
     * Zero when there is no player, so reports still carry a number.
     */
    val duration: Int
        get() = videoView?.duration ?: 0

    val playProgress: Int
        get() = playDuration

    val videoId: String?
        get() = videoView?.videoId

    /**
     * Inflates with attachToRoot false and returns the root for the base frame to place, after
     * caching the child views and wiring the clicks.
     */
    override fun createContentView(context: Context): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.arh, this, false)
        videoView = rootView.findViewById(R.id.video_view)

        // 把播放器的生命周期观察者切换到当前 Fragment
        if (EcSeaPdpVideoViewOptExperiment.enableVideoLifecycleTogglingFix) {
            // Removing the observer from the previous owner before adding it to the fragment keeps
            // the player from getting lifecycle events from two owners.
            fragment?.apply {
                videoView?.let { player ->
                    player.lifecycleOwner?.lifecycle?.removeObserver(player)
                    lifecycle.addObserver(player)
                    player.lifecycleOwner = this
                    player.boundToFragment = true
                }
            }
        }

        // Fallback for when the player reports that its own registration failed; if the block
        // above already added the observer, LifecycleRegistry ignores the repeated one.
        videoView?.let { player ->
            val currentFragment = fragment
            if (!player.addObserverSuccess && currentFragment != null) {
                currentFragment.lifecycle.addObserver(player)
            }
        }

        backgroundImage = rootView.findViewById(R.id.btd)
        cover = rootView.findViewById(R.id.cover)
        overlayView = rootView.findViewById(R.id.q1o)
        infoLayout = rootView.findViewById(R.id.q1a)
        speakerIcon = rootView.findViewById(R.id.q1k)
        fullscreenIcon = rootView.findViewById(R.id.q26)
        playIcon = rootView.findViewById(R.id.q1b)
        progressBar = rootView.findViewById(R.id.video_progress_bar)

        videoView?.vodTag = "gec_head_creator_video"
        videoView?.vodSceneTag = "gec_head_creator_video_scene"
        videoView?.objectFit = "contain"
        videoView?.setLoop(true)
        videoView?.singlePlayer = true
        // The scene name comes from the scope's hash code, or 0 when there is no scope, so holders
        // under one scope share a single-player scene.
        videoView?.singlePlayerScene = "pdp_head_video_scene_${vScope?.hashCode() ?: 0}"
        videoView?.setAutoLifecycle(true)
        videoView?.setScrollObservable(true)
        videoView?.setVideoStateChangedCallback(HeadVideoStateCallback(this))
        // With no player, isMutedPlay == true is false, so a tap calls setMuted(true).
        speakerIcon?.bindClickWithThrottling { setMuted(!(videoView?.isMutedPlay == true)) }
        // ClickFullScreenPage is logged only when entering full screen; the switch click is logged
        // in both directions.
        fullscreenIcon?.bindClickWithThrottling {
            if (videoView?.isFullScreen() == true) {
                videoView?.exitFullScreen()
            } else {
                videoView?.enterFullScreen()
                reportEvent(PageV2EventNames.ClickFullScreenPage)
            }
            reportIconClick(fullscreenIcon, PageV2EventNames.ClickSwitchFullScreen)
        }
        playIcon?.bindClickWithThrottling {
            videoView?.playMedia()
            manuallyPause = false
            reportIconClick(playIcon, PageV2EventNames.ClickPlay)
        }
        videoView?.setStateChangeReporter { reportEvent(PageV2EventNames.ImpSwitchStateChange) }
        return rootView
    }

    /**
     * False when there is no player, when it is not playing, or when released is null or true.
     */
    fun canPlay(): Boolean {
        return videoView?.isPlaying() == true && videoView?.released == false
    }

    fun reportEvent(eventName: String) {
        // A page_show_type of 2 is forwarded as the string "2"; a missing pageStateContext leaves
        // it out.
        val isFromPan = pageStateContext?.getState("page_show_type") == 2
        ReportLogger.report(this, ActionMarker()) { param ->
            param.appendAction(eventName)
            if (isFromPan) {
                param.withParam { safeSet("page_show_type", "2") }
            }
            param.addArgument(vScope, fullScreen, playProgress, duration)
        }
    }

    fun reportIconClick(view: TuxIconView?, eventName: String) {
        val isFromPan = pageStateContext?.getState("page_show_type") == 2
        if (view != null) {
            ReportLogger.exposure(
                view,
                ExposureListener(),
                { expoScene(eventName) }
            ) { param ->
                if (isFromPan) {
                    param.withParam { safeSet("page_show_type", "2") }
                }
                param.addArgument(vScope, fullScreen, playProgress, duration)
            }
        }
    }

    /**
     * 准备播放
     */
    fun startPlayback(muted: Boolean?) {
        // A null muted keeps the player's current mute setting.
        if (muted != null) videoView?.setMuted(muted)
        videoView?.apply {
            // markTrigger runs only while the shared PdpVideoView.ownTriggerPlay switch is on.
            if (PdpVideoView.ownTriggerPlay) markTrigger("playMedia")
            playerReady = true
            resetMediaStatus(null)
        }
        videoView?.setClickPlayWhenHalfScreen(true)
    }

    /**
     * 页面生命周期变化
     */
    fun updatePlayState(show: Boolean, pageType: PageType) {
        // Bit 0 of pauseFlag marks a pause made by this method, so showing the page resumes only
        // those pauses. Example: the video is playing, hide sets pauseFlag to 1 and pauses it;
        // show sees bit 0, clears the flag to 0 and plays. A video already paused before hide gets
        // no flag and stays paused.
        if (show) {
            videoView?.apply {
                // 是否存在可用的video
                if (mediaExists) {
                    // Set false on show; on hide it is set true only for BLACK_PAGE, so other page
                    // types keep the previous value.
                    dispatchActivityLifecycle = false
                    // 之前被暂停过则恢复播放
                    if (pauseFlag and 1 != 0) {
                        pauseFlag = 0
                        playMedia()
                    }
                }
            }
        } else {
            videoView?.apply {
                if (mediaExists) {
                    if (pageType == PageType.BLACK_PAGE) {
                        dispatchActivityLifecycle = true
                    }
                    if (isPlaying()) {
                        pauseFlag = 1
                        pauseMedia(FocusMode.PASSIVE)
                    }
                }
            }
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        videoView?.setAutoPlay(autoPlay)
    }

    /**
     * 设置声音开关
     */
    fun setMuted(muted: Boolean) {
        // The player's mute is set and applied before audioListener hears the new value; the
        // listener still fires when there is no player.
        videoView?.setMutedPlay(muted, FocusMode.ACTIVE)
        videoView?.applyMuteState()
        audioListener?.invoke(muted)
    }

    fun setVideo(videoUrl: String) {
        videoView?.setSrc(videoUrl)
        videoView?.setPlayerModel()
    }

    /**
     * 设置视频背景图
     */
    fun setVideoBackground(image: Image) {
        // Loads a blurred copy into backgroundImage; RGB_565 stores 2 bytes per pixel instead of 4
        // and has no alpha.
        PdpImageLoader.load(image).apply {
            bitmapConfig = Bitmap.Config.RGB_565
            postProcessor = BlurPostProcessor(25, 3, 0)
            targetView = backgroundImage
        }.display()
    }

    fun setVideoStateListener(listener: VideoStateReporter<String, Map<String, Any>, UnitCallbackScheduler, Unit>?) {
        videoStateListener = listener
    }

}
