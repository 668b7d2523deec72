/*
 * Builds one card of a template feed. It inflates a layout, fills in the cover, title, usage text,
 * author row and favorite toggle from the asset's data item, and drives a preview video for the
 * card. Playback takes one of two paths, chosen by SettingsHolderT.isEnabled(). When it is true,
 * calls go through a shared TemplatePlayer, using a PlayRequest3 built on each call. When it is
 * false, the view creates its own VideoPlayer4 and TextureView in initPlayer. Fields such as
 * playStartTime, savedProgress, tryResumeTime and statsReported carry state between calls.
 * tryResumeVideo starts the timing, pauseVideo and stopVideo close it through finishPlayStats, and
 * reportPlayEvent sends at most one load report per resume attempt.
 */
package app.ui

import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.scene.Scene
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.Pair

class TemplateFeedItemView(
    val hostContext: HostActivity,
    val parentScene: Scene,
    val asset: MixAsset,
    val position: Int,
    val listener: TemplateVisibilityListener
) : FrameLayout(hostContext) {

    companion object {
        const val NO_FLAG = 0
    }

    private val rootView: View
    val coverImage: SmartImageView
    val videoContainer: FrameLayout
    val placeholderView: View
    val authorContainer: View
    val overlayContainer: FrameLayout
    val actionIcon: ImageView
    val favoriteButton: CollectToggleView

    /**
     * Builds both bookmark icons in one pair. first is the outline icon and second is the filled
     * one, and updateFavoriteIcon picks between them by isFavorite.
     */
    val favoriteIconsLazy = lazyValue {
        createFavoriteIcon(false) to createFavoriteIcon(true)
    }

    /**
     * A null flag in the asset counts as not favorite.
     */
    var isFavorite: Boolean = asset.asset.business_extra.is_favorite == true

    val favoriteEnabledLazy = lazyValue {
        ConstantHolder42.config.value
    }

    private fun getTemplateFavoriteEnabled(): Boolean =
        favoriteEnabledLazy.value

    val darkModeWrapperLazy = lazyValue {
        ContextThemeWrapperMode(hostContext)
    }

    private fun getDarkModeContextWrapper(): ContextThemeWrapperMode =
        darkModeWrapperLazy.value

    /**
     * Adapter that exposes this view as a BaseTemplateView. Every member is a getter, so each
     * access reads the current player, container and progress, not values captured when the object
     * was created.
     */
    val viewLazy = lazyValue {
        object : BaseTemplateView() {
            override val parentScene: Scene
                get() = this@TemplateFeedItemView.parentScene

            override val rootView: View
                get() = this@TemplateFeedItemView

            override val videoProgress: Float
                get() = getVideoProgress()

            override val diContainer: DiContainer2?
                get() = this@TemplateFeedItemView.diContainer

            override val videoPlayer: VideoPlayer4?
                get() = this@TemplateFeedItemView.videoPlayer
        }
    }

    /**
     * May be null. The play paths then return early or do nothing, and getPlayRequest returns
     * null.
     */
    val dataItem = AutoCutHelper.toDataItem(asset.asset)

    var videoPlayer: VideoPlayer4? = null
    /**
     * Makes initPlayer run only once. It is set before the diContainer check, so a call made while
     * diContainer is still null is not retried later.
     */
    var playerInitialized = false
    var textureView: TextureView? = null
    var diContainer: DiContainer2? = null
    /**
     * When true, tryResumeVideo(true) records the start time but skips the resume. playVideo on
     * the shared-player path and stopVideo clear it.
     */
    var resumePending = false
    /**
     * Zero means no play session is being timed. finishPlayStats ignores that case and resets the
     * field to zero after it reports.
     */
    var playStartTime: Long = 0
    /**
     * Progress captured by pauseVideo on the shared-player path. tryResumeVideo passes it to play
     * as the position to start from.
     */
    var savedProgress: Float = 0f
    var lineView: Float = 0f
    var extraHolder: Popup2? = null
    var hasCache: Boolean = false

    /**
     * Resolved only when the shared-player setting is on, and reads diContainer when its value is
     * computed. A null result makes every playerManager?. call do nothing.
     */
    val playerManagerLazy = lazyValue {
        if (SettingsHolderT.isEnabled()) {
            diContainer?.resolveNamed(null as String?, TemplatePlayerHolder::class.java)?.getTemplatePlayer()
        } else {
            null
        }
    }

    val playerManager: TemplatePlayer?
        get() = playerManagerLazy.value

    /**
     * The same callback instance is handed to playFromSeek, play and prepare.
     */
    val playerCallback = FeedPlayerCallback(this)

    /**
     * tryResumeTime of -1 together with statsReported true means no load report is waiting.
     * tryResumeVideo arms both, and reportPlayEvent disarms them.
     */
    var tryResumeTime: Long = -1L
    var statsReported: Boolean = true

    init {
        val themedContext = ViewUtils5.contextOf(hostContext)
        rootView = ViewUtils5.inflate(R.layout.pj, themedContext, this)
        coverImage = rootView.findViewById(R.id.cover)
        videoContainer = rootView.findViewById(R.id.video_container)
        placeholderView = rootView.findViewById(R.id.q10)
        val titleView = rootView.findViewById<TuxTextView>(R.id.wsz)
        val usageView = rootView.findViewById<TextView>(R.id.wsb)
        authorContainer = rootView.findViewById(R.id.b44)
        val authorAvatar = rootView.findViewById<SmartImageView>(R.id.b3x)
        val authorName = rootView.findViewById<TuxTextView>(R.id.b46)
        overlayContainer = rootView.findViewById(R.id.aut)
        // The action icon is looked up under one of two view ids, chosen by the flag.
        actionIcon = rootView.findViewById(
            if (FeatureFlags121.enabledFlag.value) R.id.aur else R.id.auq
        )
        favoriteButton = rootView.findViewById(R.id.wse)

        if (ConstantHolder36.lazyValue.value) {
            val weakRef = WeakReference(this)
            HandlerUtils.postToScene(this.parentScene, Runnable {
                weakRef.get()
            })
        }

        TemplateCoverBinder.bind(coverImage, dataItem, 2, position)

        // An empty title is replaced by a string resource. A null item or null title leaves the
        // text null.
        val title = dataItem?.title?.let { if (it.isEmpty()) ResourceHelper4.getStringRes(R.string.tpv) else it }
        titleView.text = title
        val rawTitle = dataItem?.title
        // The tooltip gets the raw title, not the fallback, and only when that title is non-empty.
        if (TitleTruncationFlag.enabled.value) {
            titleView.maxLines = 2
            if (StringParser.isNotEmpty(rawTitle)) {
                ViewUtils5.onViewReady(TextTruncationTooltip(titleView, rawTitle, this), titleView)
            }
        }

        usageView.text = CutsameUsageTextFormatter.getUsageDescription(hostContext, dataItem)

        // The author row is shown only when the item exists and both the nickname and the uid are
        // non-empty. Otherwise it is hidden and no click handlers are attached.
        if (dataItem == null || !StringParser.isNotEmpty(dataItem.author?.nickname) || !StringParser.isNotEmpty(dataItem.author?.uid)) {
            authorContainer.let { ViewVisibilityUtils.hide(it) }
        } else {
            authorContainer.let { ViewVisibilityUtils.show(it) }
            authorName.text = dataItem.getAuthorName()
            // An empty URL skips the image load, which leaves the avatar unset.
            if (dataItem.getCoverUrl().isNotEmpty()) {
                ImageLoader7.load(authorAvatar, dataItem.getCoverUrl(), -1, -1)
            }
            // Rounds all four avatar corners with a 10dp radius converted to pixels.
            val px = DisplayUtils.dpToPx(10f, hostContext)
            val roundingParams = RoundingParams.withRadius(px, px, px, px)
            authorAvatar.hierarchy.setRoundingParams(roundingParams)
            // One listener instance is bound to both the avatar and the name, so both react the
            // same way.
            val clickListener = EffectClickListener3(this, 20)
            ViewUtils5.bindClick(authorAvatar, clickListener)
            ViewUtils5.bindTextClick(authorName, clickListener)
        }

        // With favorites disabled, the button is removed from its parent so it takes no space. The
        // safe cast skips the removal when the parent is not a ViewGroup.
        if (!getTemplateFavoriteEnabled()) {
            (favoriteButton.parent as? ViewGroup)?.let { parent ->
                parent.let { ViewUtils5.removeFromGroup(favoriteButton, it) }
            }
        } else {
            updateFavoriteIcon()
            ViewUtils5.onViewReady(EffectClickListener3(this, 21), favoriteButton)
            favoriteButton.setOnStateChangeListener(FavoriteStateListener(this))
        }

        // The root click listener is built with 29 on the shared-player path and with 19
        // otherwise.
        if (SettingsHolderT.isEnabled()) {
            ViewUtils5.onViewReady(EffectClickListener3(this, 29), rootView)
        } else {
            ViewUtils5.onViewReady(EffectClickListener3(this, 19), rootView)
        }
    }

    /**
     * Builds a new request on each call. The sub-tag embeds this view's hashCode, so every request
     * from this card carries the same tag, for example "template_feed/12345".
     */
    private fun getPlayRequest(): PlayRequest3? {
        val data = dataItem
        if (data == null) return null
        val templateId = data.templateId
        val source = Pair(asset.asset, data)
        val subTag = Scene2("template_feed/${hashCode()}")
        val initialProgress = data.getInitialProgress()
        return PlayRequest3(templateId, source, subTag, position, initialProgress)
    }

    /**
     * Used only on the own-player path. -1, -1 are MATCH_PARENT for both sizes, and index 0 places
     * the texture below the container's other children.
     */
    fun initPlayer() {
        if (SettingsHolderT.isEnabled()) return
        if (playerInitialized) return
        playerInitialized = true

        val container = diContainer ?: return
        videoPlayer = VideoPlayer4(container)

        textureView = container.resolve(EventSourceFactory::class.java, null).getInstance().create(hostContext)
        val layoutParams = FrameLayout.LayoutParams(-1, -1, Gravity.CENTER)
        textureView?.let { ViewUtils5.setLayoutParams(it, layoutParams) }
        videoContainer.addView(textureView, 0)

        textureView?.let { view -> videoPlayer?.wrap(view) }
        videoPlayer?.addPlayerListener(FeedItemCallback(this))
    }

    /**
     * Reports the elapsed milliseconds since the play started. A start at 10000 and a call at
     * 13500 sends 3500.
     */
    fun finishPlayStats() {
        if (playStartTime == 0L) return

        System.currentTimeMillis()
        val player = videoPlayer
        if (player != null && player.videoDuration > 0L) {
            player.videoDuration
        }

        listener.onPlayStats(position, asset, System.currentTimeMillis() - playStartTime)
        playStartTime = 0L
    }

    /**
     * With no player, both the position and the duration are sent as 0.
     */
    fun dispatchPlayEvent(eventType: Int, extra: String) {
        val currentPos = videoPlayer?.currentPosition ?: 0L
        val totalDuration = videoPlayer?.videoDuration ?: 0L
        listener.onPlayEvent(TemplatePlayEvent(eventType, extra, position, null, currentPos, totalDuration, 1, asset))
    }

    /**
     * On the shared-player path, playback starts only when the item is valid and the scene is at
     * least RESUMED; otherwise nothing changes. The other path posts the resume to the texture's
     * message queue and does nothing when no texture exists.
     */
    fun playVideo(seekPercent: Float) {
        if (SettingsHolderT.isEnabled()) {
            if (SettingsHolderT.isEnabled()) {
                val data = dataItem
                if (data != null && data.isValid()) {
                    if (parentScene.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        ToolsLog.info(LogTags6.FEED_TAG, "TemplateFeedItemView playVideoNew: progress = $seekPercent")
                        resumePending = false
                        placeholderView.let { ViewVisibilityUtils.hide(it) }
                        val request = getPlayRequest() ?: return
                        playerManager?.playFromSeek(request, videoContainer, seekPercent, playerCallback)
                    }
                }
            }
        } else {
            initPlayer()
            textureView?.let { view ->
                HandlerHook.viewPost(view, Runnable {
                    val data = dataItem ?: return@Runnable
                    videoPlayer?.tryResume(CutsameItemMapper.toVideo(data), ResumeCallback3.create(this, 1))
                })
            }
        }
    }

    /**
     * On the shared-player path with a request, finishStats chooses between detaching the source
     * and ending the stats, or only pausing. It then returns before the shared tail. The other
     * path pauses, files a status 2 load report and falls through to the tail.
     */
    fun pauseVideo(finishStats: Boolean) {
        if (SettingsHolderT.isEnabled()) {
            savedProgress = getVideoProgress()
            val request = getPlayRequest()
            if (request != null) {
                if (finishStats) {
                    playerManager?.detachSource(request)
                    finishPlayStats()
                } else {
                    playerManager?.pause(request)
                }
                return
            }
        } else {
            videoPlayer?.pause()
            reportPlayEvent(2, 0, null, dataItem)
        }
        if (finishStats) {
            finishPlayStats()
        }
    }

    /**
     * The start time is recorded before the pending check, so a skipped resume still counts as a
     * play session.
     */
    fun tryResumeVideo(isResume: Boolean) {
        if (isResume) {
            playStartTime = System.currentTimeMillis()
        }
        if (isResume && resumePending) return

        if (SettingsHolderT.isEnabled()) {
            val request = getPlayRequest() ?: return
            playerManager?.play(request, videoContainer, savedProgress, playerCallback)
        } else {
            val player = videoPlayer
            if (player != null && !player.isPlaying()) {
                val data = dataItem ?: return
                val video = CutsameItemMapper.toVideo(data)

                updateCacheState(dataItem)
                val resumePlayCallback = ResumeCallback3.create(this, 1)
                val videoInfo = videoPlayer?.diContainer?.resolveNamed(
                    null as String?,
                    EventSourceFactory::class.java
                )?.getComponentFactory()?.getLastTryResumeVideoInfo()
                // The same video was last resumed under a different tag
                if (videoInfo != null && videoInfo.first == video.aid && videoInfo.second != resumePlayCallback) {
                    // In that case playback restarts through playVideo at the current progress
                    // instead of calling tryResume directly.
                    playVideo(getVideoProgress())
                } else {
                    player.tryResume(video, resumePlayCallback)
                }

                // Arms reportPlayEvent for this attempt, whichever branch ran.
                statsReported = false
                tryResumeTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * On the shared-player path, the source is unbound and then prepared again with the same
     * request. Both paths end by showing the cover in place of the video container.
     */
    fun stopVideo(skipStats: Boolean) {
        resumePending = false
        placeholderView.let { ViewVisibilityUtils.hide(it) }

        if (SettingsHolderT.isEnabled()) {
            val request = getPlayRequest()
            if (request != null) {
                playerManager?.unbindSource(request)
                playerManager?.prepare(request, playerCallback)
            }
        } else {
            videoPlayer?.stop()
            reportPlayEvent(2, 0, null, dataItem)
        }

        videoContainer.let { ViewVisibilityUtils.hide(it) }
        coverImage.let { ViewVisibilityUtils.show(it) }

        if (!skipStats) {
            finishPlayStats()
        }
    }

    fun preloadVideo() {
        if (SettingsHolderT.isEnabled()) {
            val request = getPlayRequest() ?: return
            playerManager?.preload(request)
        } else {
            val data = dataItem ?: return
            val video = CutsameItemMapper.toVideo(data)
            // Creates the own player first, because preloading needs videoPlayer.
            initPlayer()
            videoPlayer?.preloadVideo(video, 819200)
        }
    }

    /**
     * 0 is View.VISIBLE and 4 is View.INVISIBLE. The cover and the video container always take
     * opposite states, and the hidden one keeps its layout space.
     */
    fun setCoverVisible(visible: Boolean) {
        ViewUtils5.setVisibility(if (visible) 0 else 4, coverImage)
        ViewUtils5.setVisibilityAlt(if (visible) 4 else 0, videoContainer)
    }

    /**
     * Runs only after tryResumeVideo has armed it, and at most once per arm. Example:
     * tryResumeTime 5000 and now 5800 report a duration of 800, along with hasCache from the last
     * updateCacheState.
     */
    fun reportPlayEvent(status: Int, errorCode: Int, extra: String?, data: CutsameDataItem?) {
        if (statsReported || tryResumeTime <= 0L) return
        statsReported = true
        val urls = data?.let { CutsameItemMapper.toVideo(it).playAddr?.urlList }
        val urlStr = urls?.let { ListUtils17.joinUrls(it) }
        val duration = System.currentTimeMillis() - tryResumeTime
        MvEventReporter.reportCoverVideoLoadState(status, data, duration, errorCode, extra, urlStr, 2, VideoLoadScene.COVER, hasCache, position)
    }

    fun updateFavoriteIcon() {
        favoriteButton.setImageDrawable(if (isFavorite) getTemplateFavoriteIcons().second else getTemplateFavoriteIcons().first)
    }

    /**
     * hasCache becomes true only when the player reports a positive cache size. A missing player
     * gives false.
     */
    fun updateCacheState(data: CutsameDataItem?) {
        if (data == null) return
        val cacheSize = videoPlayer?.getCacheSize(CutsameItemMapper.toVideo(data))
        hasCache = (cacheSize != null && cacheSize > 0)
    }

    /**
     * Builds a 32dp square icon. The selected state uses the filled resource and a different color
     * attribute, resolved against the dark-mode context wrapper.
     */
    fun createFavoriteIcon(isSelected: Boolean): TuxIconDrawable =
        IconDrawableBuilder().run {
            iconRes = if (isSelected) R.raw.icon_bookmark_fill else R.raw.icon_bookmark
            width = DimensionUtils2.toDimension(DpConverter2.toPx(32))
            height = DimensionUtils2.toDimension(DpConverter2.toPx(32))
            colorAttr = if (isSelected) R.attr.n_ else R.attr.a0r
            build(getDarkModeContextWrapper())
        }

    private fun getTemplateFavoriteIcons(): Pair<TuxIconDrawable, TuxIconDrawable> =
        favoriteIconsLazy.value

    /**
     * The own-player path returns a percentage: position 1500 of duration 6000 gives 25. A missing
     * or zero duration gives 0, which avoids dividing by zero.
     */
    fun getVideoProgress(): Float {
        return if (SettingsHolderT.isEnabled()) {
            playerManager?.getProgress() ?: 0f
        } else {
            val player = videoPlayer
            val duration = player?.videoDuration
            if (duration == null || duration == 0L || player == null) 0f
            else player.currentPosition * 100f / duration
        }
    }
}
