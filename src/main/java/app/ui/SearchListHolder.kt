/*
 * Binds one search result card that shows a video cover, a like count, an optional commerce tag
 * and an optional video label, and optionally plays the video inline. The holder's owner sets
 * videoConfig, then calls bindViews once to look up the views and wire listeners, then calls
 * bindAweme for each item, which stores the item and position and starts the cover load. Playback
 * runs through the PlayerHandle and PlayerBinder overrides, which delegate to videoView or to the
 * animated cover in coverImage. Attach and detach register and unregister the key, network and
 * animated-cover state in matched pairs. The companion fields are shared by every instance of the
 * class.
 */
package app.ui

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.lcp.SearchLcpExperiment
import com.ss.android.ugc.aweme.search.pages.result.common.core.config.SearchVideoAndUserOptimizeExperiment
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM
import com.ss.android.ugc.aweme.search.performance.core.config.SearchResultPictureSrExperiment
import com.ss.android.ugc.tiktok.lite.R

import listeners.HolderClickListener
import listeners.VideoClickListener

/**
 * Many PlayerHandle and PlayerBinder overrides are empty, or return a constant such as true or
 * null. The real work is in the bind, load and attach methods and in CardLifecycle.
 */
open class SearchListHolder(view: View, val nextItemPreloader: NextItemPreloader, val eventCallback: EventCallback2) : BaseSearchViewHolder(view), PlayerHandle, PlayerBinder {
    /**
     * State in this companion is shared by all holders, so a value written by one card is seen by
     * every other card.
     */
    companion object {
        /**
         * Set to true by the first bindViews call that enables super-resolution or resizing, so
         * the cover size is measured only once per class, not once per card.
         */
        @JvmField
        var picSrShown: Boolean = false
        @JvmField
        val defaultConfig: VideoConfiguration = VideoConfiguration(CardStyle3.DEFAULT)
        /**
         * Starts at -1 and is filled by a measurement posted from bindViews. loadCoverImage checks
         * that the size is greater than 0 before using it, so requests submitted before that
         * measurement runs skip super-resolution and resizing.
         */
        @JvmField
        var cachedWidth: Int = -1
        @JvmField
        var cachedHeight: Int = -1
    }

    /**
     * True when the item view's layout direction is right-to-left. bindAweme uses it to choose
     * which side of the like count gets the digg icon.
     */
    @JvmField
    val isRightAligned: LazyValue<Boolean> = LazyFactory2.create {
        view.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
    /**
     * A label corner radius of 0 or less becomes null. Each caller then applies its own default: 2
     * dp for the item outline, 4 dp for the container and the video view.
     */
    @JvmField
    val cornerRadiusDp: LazyValue<Int?> = LazyFactory2.create<Int?> {
        SearchColdLaunchSettings.labelCornerRadius().takeIf { it > 0 }
    }
    /**
     * These three flags are read once when the holder is built. A settings change afterwards does
     * not affect holders that already exist.
     */
    @JvmField
    val userVideoOptEnabled: Boolean = UserHorizontalVideoPreloadSettings.config.value.enableUserVideoOpt
    @JvmField
    val userVideoPreloadEnabled: Boolean = UserHorizontalVideoPreloadSettings.config.value.enableUserVideoPreload
    @JvmField
    val userVideoPrepareEnabled: Boolean = UserHorizontalVideoPreloadSettings.config.value.enableUserVideoPrepare
    @JvmField
    val lazyBackgroundColor: LazyValue<Int?> = LazyFactory2.create<Int?> {
        ThemeAttrResolver2.resolveColor(R.attr.bl, itemView.context)
    }
    @JvmField
    val lazyTextColor: LazyValue<Int?> = LazyFactory2.create<Int?> {
        ThemeAttrResolver2.resolveColor(R.attr.bt, itemView.context)
    }
    @JvmField
    val playbackController: LazyValue<PlaybackUiListener> = LazyFactory2.create {
        PlaybackUiListener(this)
    }
    @JvmField
    val activityKeyListener: ActivityKeyListenerHolder = ActivityKeyListenerHolder(this)
    @JvmField
    val videoLifeCycleListener: UserVideoLifeCycleListener = UserVideoLifeCycleListener(this)
    /**
     * Built only when user video optimisation is on. Otherwise it is null, and getPreload returns
     * null.
     */
    @JvmField
    val preloadTask: PreloadVideoSource? = if (userVideoOptEnabled) PreloadVideoSource(this) else null
    @JvmField
    val visibilityListener: ConnectionStateListener = ConnectionStateListener(this)

    lateinit var videoConfig: VideoConfiguration
    lateinit var likeCountView: TextView
    @JvmField
    var bobcTagView: TextView? = null
    @JvmField
    var coverContainer: FrameLayout? = null
    lateinit var coverImage: GradientImageView
    lateinit var labelView: TextView
    @JvmField
    var videoView: VideoPlayer? = null
    @JvmField
    var maskView: AnimatedImageView2? = null
    @JvmField
    var containerLayout: ConstraintLayout? = null
    @JvmField
    var videoMaskLayer: View? = null
    @JvmField
    var position: Int = 0
    @JvmField
    var aweme: Aweme? = null
    @JvmField
    var onItemClick: Function4<View, Int, Aweme, Boolean, Unit>? = null
    @JvmField
    var bottomView: SubtitleIconView? = null
    @JvmField
    var moreIconView: TuxIconView? = null
    @JvmField
    var animatedCoverAttached: Boolean = false
    @JvmField
    var animatedCoverPlaying: Boolean = false
    @JvmField
    var isLoopPlaying: Boolean = false
    @JvmField
    var predictViewModel: SearchRefreshPredictMobCanShowVM? = null
    @JvmField
    var attached: Boolean = false

    /**
     * Recomputed on every read from the current aweme. It is false when FeatureFlags35 is off,
     * when no item is bound, when the video has no animated cover, or when its url list is null or
     * empty.
     */
    private val hasAnimatedCover: Boolean
        get() {
            if (FeatureFlags35.isEnabled()) {
                val videoData = aweme?.video
                if (videoData != null) {
                    val animatedCover = videoData.animatedCover
                    if (animatedCover != null) {
                        val urls = animatedCover.urlList
                        return !urls.isNullOrEmpty()
                    }
                }
                return false
            } else {
                return false
            }
        }

    /**
     * Returns false, never null, when there is no inline video view.
     */
    override fun isVideoReady(): Boolean? {
        return videoView?.isVideoReady() == true
    }

    override fun stopPlayback() {
        videoView?.stopPlayback()
    }

    override fun getItemView(): View {
        return itemView
    }

    override fun releasePlayer() {
        CardLifecycle.releasePlayer(this)
    }

    /**
     * Pauses whichever of the two paths startAnimatedOrPlay would use, so the pair stays
     * symmetric. For a plain video it also reports a stop to the playback controller.
     */
    override fun pauseVideo() {
        if (hasAnimatedCover) {
            coverImage.LJII()
            animatedCoverPlaying = false
        } else {
            videoView?.pausePlay()
            playbackController.value.onStop(1)
        }
    }

    /**
     * The coroutine is launched only when PreloadSwitch.mode() is non-zero, the search status
     * equals 3 and the item view has a lifecycle owner. It is launched before startPlay, and
     * startPlay is called whether or not the launch happened.
     */
    override fun startAnimatedOrPlay() {
        if (hasAnimatedCover) {
            coverImage.LJI()
            animatedCoverPlaying = true
        } else {
            if (PreloadSwitch.mode() != 0) {
                val status = searchParams().status
                if (status == 3) {
                    val lifecycleOwner = ViewTreeLifecycleOwner.get(itemView)
                    if (lifecycleOwner != null) {
                        val lifecycleScope = lifecycleOwner.lifecycleScope
                        if (lifecycleScope != null) {
                            CoroutineLauncher4.launchDefault(lifecycleScope, null, null, UserVideoPlayMediaCoroutine(null), 3)
                        }
                    }
                }
            }
            videoView?.startPlay()
        }
    }

    override fun onPlayPrepared() {
    }

    override fun onPlayPaused() {
    }

    override fun canPlay(): Boolean {
        return true
    }

    override fun onPlayProgress(l: Long, ps: ItemUpdateParams) {
        CardLifecycle.onPlayProgress(this, l)
    }

    override fun onStateChange(lby: AutoPlayNextTask) {
    }

    /**
     * Needs bindViews to have run first, because the lateinit views coverImage, likeCountView and
     * labelView are read here. The aweme field is set before loadCover, because hasAnimatedCover
     * reads it to decide between the static and the animated cover.
     */
    open fun bindAweme(aweme: Aweme, metaData: SearchParams, position: Int) {
        this.position = position
        this.aweme = aweme
        playbackController.value.aweme = aweme
        isLoopPlaying = false
        // The LCP path tracks the cover view. When TrackingFlag is on, it prefers the record
        // stored in the search params and falls back to an untracked default of 0.
        if (SearchLcpExperiment.isEnabled()) {
            if (!TrackingFlag.isEnabled()) {
                AvatarTracker.track(coverImage, "user_with_video_card_video") { }
            } else {
                val lcpRecord = searchParams().lcpRecord
                if (lcpRecord != null) {
                    LcpTracker.trackWithRecord(coverImage, lcpRecord)
                } else {
                    LcpTracker.track(0, coverImage, "user_with_video_card_video")
                }
            }
        }
        // With async load on, loadCover runs on the background executor, so the cover request is
        // built off the calling thread.
        if (SearchVideoAndUserOptimizeExperiment.config.value.userImageAsyncLoad) {
            ExecutorHolder.backgroundExecutor().execute {
                loadCover(aweme)
            }
        } else {
            loadCover(aweme)
        }
        val view = likeCountView
        // Missing statistics are shown as the formatted count of 0.
        view.text = CountFormatter.format(aweme.statistics?.diggCount ?: 0L)
        val drawable = DiggIconFactory.createDiggIcon(itemView.context, aweme)
        // In right-to-left layouts the icon goes on the right edge, otherwise on the left.
        if (isRightAligned.value) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        val bobcTagView = this.bobcTagView
        if (bobcTagView != null) {
            val text = aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText
            // The tag is made visible (0) only when its text is non-empty. Otherwise it is hidden
            // with GONE (8).
            if (ComplianceUtils.isNotEmpty(text)) {
                bobcTagView.text = aweme.commerceVideoAuthInfo?.ecSearchBoBcLabelText
                UnsafeWrapper4.setViewVisibility(bobcTagView, 0)
            } else {
                UnsafeWrapper4.setViewVisibility(bobcTagView, 8)
            }
        }
        // The label is shown only when newLabel is 1 and the video tag has a non-empty title.
        // Every other case hides it with GONE.
        if (aweme.newLabel == 1) {
            UnsafeWrapper4.setViewVisibility(labelView, 0)
            val videoTag = aweme.video?.videoTag
            if (videoTag != null) {
                val title = videoTag.title
                if (title != null && title.length != 0) {
                    val backgroundColor = ResolveUtils.parseColor(videoTag.backgroundColor)
                    val textColor = ResolveUtils.parseColor(videoTag.fontColor)
                    val avatarSize = SearchColdLaunchSettings.labelCornerRadius()
                    // A corner radius setting of 0 or less falls back to 3 dp before conversion to
                    // pixels.
                    val intAvatarSize = if (avatarSize <= 0) 3 else avatarSize
                    val cornerRadius = DpConverter.dpToPx(intAvatarSize)
                    val labelView = this.labelView
                    labelView.text = videoTag.title
                    // A color that can't be parsed falls back to -1, which as an ARGB int is
                    // opaque white.
                    labelView.setTextColor(textColor ?: -1)
                    // Without a parsed background color, the label uses a fixed drawable resource
                    // instead of a rounded rectangle.
                    labelView.background = if (backgroundColor != null) {
                        DrawableUtils.createRoundRect(cornerRadius, backgroundColor)
                    } else {
                        DrawableUtils2.getDrawable(labelView.context, R.drawable.d90)
                    }
                    // Opacity is a percentage clamped to 0 to 100 and scaled to an alpha value
                    // from 0 to 255. For example, 50 gives 127 and 150 clamps to 100, giving 255.
                    val opacity = MathUtils.clamp(videoTag.opacity, 0, 100)
                    labelView.background.alpha = (opacity / 100f * 255).toInt()
                    TextStyleUtils.onLabelShown(aweme)
                } else {
                    UnsafeWrapper4.setViewVisibility(this.labelView, 8)
                }
            } else {
                UnsafeWrapper4.setViewVisibility(this.labelView, 8)
            }
        } else {
            UnsafeWrapper4.setViewVisibility(this.labelView, 8)
        }
        // The video view gets the position before the new aweme and the mob params after it.
        videoView?.dataProvider?.position = position
        videoView?.updateAweme(aweme)
        videoView?.dataProvider?.mobParams = metaData
        val view2 = likeCountView
        // The mask starts hidden on every bind. It becomes visible again only if adjustHeight
        // finds a height in range.
        maskView?.let { UnsafeWrapper4.setMaskVisibility(it, 8) }
        if (likeCountView.visibility == 0) {
            val text = likeCountView.text
            // With a visible, non-empty like count, the top padding is cleared and adjustHeight is
            // posted. Posting lets the measurement run after layout, when the view's top is known.
            if (text != null && text.length != 0) {
                view2.setPadding(view2.paddingLeft, 0, view2.paddingRight, view2.paddingBottom)
                HandlerHook.viewPost(view2, Runnable { adjustHeight(view2) })
            }
        }
        val tagView = bobcTagView
        // The same posted height adjustment is made for a visible commerce tag, which reads the
        // tag field again when the post runs.
        if (tagView != null && tagView.visibility == 0) {
            maskView?.let { UnsafeWrapper4.setMaskVisibility(it, 8) }
            val postTarget = this.bobcTagView
            if (postTarget != null) {
                HandlerHook.viewPost(postTarget, Runnable { adjustHeight(this.bobcTagView) })
            }
        }
        UnsafeWrapper4.setViewVisibility(likeCountView, ExperimentFlagD.likeCountVisibility)
        val bobcVisible = this.bobcTagView?.visibility == 0
        // The commerce tag gets 4 dp of bottom padding when the like count is visible or the tag
        // is hidden. It gets 8 dp when only the tag shows. For example, 8 dp is 16 px at density
        // 2.
        if (likeCountView.visibility == 0 || !bobcVisible) {
            this.bobcTagView?.setPadding(this.bobcTagView?.paddingLeft ?: 0, this.bobcTagView?.paddingTop ?: 0, this.bobcTagView?.paddingRight ?: 0, ScreenUtils10.dpToPx(4f, itemView.context).toInt())
            // The constraint changes here are built but not applied to the layout.
            val constraintSet = ConstraintSetEditor()
            constraintSet.clone(containerLayout)
            coverContainer?.let {
                constraintSet.clear(it.id, 4)
                constraintSet.connect(it.id, 4, 0, 3)
            }
        } else {
            this.bobcTagView?.setPadding(this.bobcTagView?.paddingLeft ?: 0, this.bobcTagView?.paddingTop ?: 0, this.bobcTagView?.paddingRight ?: 0, ScreenUtils10.dpToPx(8f, itemView.context).toInt())
            // Only the commerce tag is shown: pin the cover's bottom to the tag's top.
            val constraintSet = ConstraintSetEditor()
            constraintSet.clone(containerLayout)
            coverContainer?.let {
                constraintSet.clear(it.id, 4)
                this.bobcTagView?.let { tagView ->
                    constraintSet.connect(it.id, 4, tagView.id, 3)
                }
            }
            constraintSet.applyTo(containerLayout)
        }
        ContextResolver.bindMuteIcon(this.aweme, ItemViewProvider2.current(), bottomView, moreIconView, metaData)
        // The mask layer is shown (0) only when AwemeFilter7 says the item should be masked.
        // Otherwise it is GONE (8).
        videoMaskLayer?.let { mask ->
            UnsafeWrapper4.applyVisibility(if (!AwemeFilter7.shouldShowMask(aweme)) 8 else 0, mask)
        }
        containerLayout?.let { layout ->
            ViewTouchUtils.applyElevation(layout, 4f)
        }
        bottomView?.let { view ->
            ViewTouchUtils.applyDelegate(view, null)
        }
        moreIconView?.let { view ->
            ViewTouchUtils.applyDelegate(view, null)
        }
        // The container outline uses the configured corner radius, or 4 dp when none is set.
        containerLayout?.let { layout ->
            val radiusDp = cornerRadiusDp.value
            val radiusPx = DpConverter2.dpToPx(radiusDp ?: 4)
            layout.outlineProvider = RoundOutlineProvider9(radiusPx.toInt())
        }
        // Only a card bound at position 0 copies the search click time. The shared reported flag
        // means only the first such bind does it.
        if (position == 0) {
            if (!SearchTimingTracker.reported) {
                videoView?.dataProvider?.clickSearchTime = SearchTimingTracker.clickSearchTime
                videoView?.dataProvider?.holderTag = "UserVideoHolder"
                SearchTimingTracker.reported = true
                // The message is built but not used.
                val timingLog = "clickSearchTime:${videoView?.dataProvider?.clickSearchTime} clearCreateActivityTime"
            }
        }
        // The callback refreshes the mute icon from the current search params each time the
        // reporter invokes it.
        SearchReporter.bindVideo(videoView, aweme, videoView) {
            ContextResolver.updateMuteIcon(aweme, bottomView, moreIconView, searchParams())
        }
    }

    /**
     * When there is no animated cover, the static cover loads, optionally after a delay. Otherwise
     * the animated cover is requested and CoverPreloadCallback is told the outcome.
     */
    fun loadCover(aweme: Aweme) {
        if (!hasAnimatedCover) {
            val video = aweme.video
            if (ActionSource3.isDelayEnabled()) {
                // For example, with a delay of 200 ms the static cover loads 200 ms after posting.
                // If the first cover url is already in the image pipeline's memory cache, the
                // delay drops to 0.
                var delay = ActionSource3.delayMillis()
                val cover = aweme.video?.cover
                if (cover != null) {
                    val urls = cover.urlList
                    if (!urls.isNullOrEmpty()) {
                        val cover2 = aweme.video?.cover
                        if (cover2 != null) {
                            val urls2 = cover2.urlList
                            if (urls2 != null) {
                                val url = ListProtector.get(urls2, 0)
                                // A cover already in the memory cache is loaded without delay.
                                if (!(url == null || url.length == 0) &&
                                    ImagePipelineHolder.pipeline().isInMemoryCache(UriProtector.parse(url))) {
                                    delay = 0L
                                }
                            }
                        }
                    }
                }
                // Posted on coverImage, so the load runs on that view's handler after the delay.
                HandlerHook.viewPostDelay(coverImage, Runnable {
                    loadCoverImage(video)
                }, delay)
            } else {
                loadCoverImage(video)
            }
        } else {
            val callback = CoverPreloadCallback(aweme, this)
            val animatedCover = aweme.video?.animatedCover
            if (animatedCover != null) {
                val urls = animatedCover.urlList
                if (!urls.isNullOrEmpty()) {
                    val url = ListProtector.get(aweme.video.animatedCover.urlList, 0)
                    val request = ImageRequestFactory.loadUrl(url)
                    // Animations are not started by the request. startAnimatedOrPlay and
                    // pauseVideo control them.
                    request.autoPlayAnimations = false
                    request.targetView = coverImage
                    request.load(VideoLoadListener(this, callback, 1))
                    return
                }
            }
            // Reached when the animated cover or its url list is missing or empty, which reports a
            // failed load.
            callback.onCoverLoaded(false)
        }
    }

    override fun getDebugId(): String {
        return CardLifecycle.getDebugId(this)
    }

    /**
     * No separate detect view, no play priority and an always-visible card are reported to the
     * player framework.
     */
    override fun getDetectView(): View? {
        return null
    }

    override fun getPreload(): PreloadPlayer? {
        return preloadTask
    }

    override fun getPriority(): PlayPriority? {
        return null
    }

    override fun isCardVisible(): Boolean {
        return true
    }

    /**
     * Sizes the mask from the top of the given view, plus its top padding, down to the container
     * bottom, with 20 dp extra. For example, a container 300 px high with a view top of 200,
     * padding 10 and 20 dp equal to 20 px gives 110. That lies between 0 and 300, so the mask is
     * set to 110 px and shown. Results outside that range leave the mask as it was.
     */
    fun adjustHeight(maskView: View?) {
        if (maskView == null) {
            return
        }
        // A missing container counts as height 0, so no result can pass the range check.
        val layoutHeight = containerLayout?.height ?: 0
        val maskHeight = layoutHeight - (maskView.top + maskView.paddingTop) + DensityUtils9.dpToPx(20.0)
        if (maskHeight > 0 && maskHeight < layoutHeight) {
            this.maskView?.let {
                it.layoutParams.height = maskHeight
                UnsafeWrapper4.setMaskVisibility(it, 0)
            }
        }
    }

    /**
     * Expects videoConfig to be set already, because it is read here. Must run before bindAweme,
     * which uses the lateinit views it assigns.
     */
    fun bindViews(itemView: View) {
        likeCountView = itemView.findViewById(R.id.user_video_like_count)
        coverContainer = itemView.findViewById(R.id.v42)
        coverImage = itemView.findViewById(R.id.user_video_cover)
        bobcTagView = itemView.findViewById(R.id.user_video_bobc_tag)
        labelView = itemView.findViewById(R.id.user_video_label)
        // The inline video view is looked up only when inline play is on. Otherwise videoView
        // stays null and all of the video setup below is skipped.
        if (videoConfig.playInline) {
            videoView = itemView.findViewById(R.id.user_video_view)
        }
        maskView = itemView.findViewById(R.id.user_video_holder_tux_mask)
        containerLayout = itemView.findViewById(R.id.user_video_container_layout)
        val avatarSize = SearchColdLaunchSettings.containerPadding()
        // Container padding is applied only when the setting is positive.
        if (avatarSize > 0) {
            containerLayout?.let { layout ->
                RecyclerViewPadding.applyPadding(DpConverter2.dpToPx(avatarSize).toInt(), layout)
            }
        }
        videoMaskLayer = itemView.findViewById(R.id.video_mask_layer)
        // The lambda reads the aweme field when it is called, so it sees whichever item is bound
        // at that time.
        ExposureBinder.bind(itemView) { aweme }
        val context = itemView.context
        val radiusDp = cornerRadiusDp.value
        // The item view is clipped to a rounded outline that defaults to 2 dp.
        val radiusPx = VideoViewUtils.dpToPx(radiusDp ?: 2, context).toInt()
        itemView.outlineProvider = RoundOutlineProvider9(radiusPx)
        itemView.clipToOutline = true
        // Without inline play, the whole item view gets a holder click listener, and the more icon
        // may be made visible up front.
        if (!videoConfig.playInline) {
            UnsafeWrapper4.setClickListener(HolderClickListener(this, 85), itemView)
            if (ViewVisibility4.shouldShowMoreIcon(aweme)) {
                itemView.findViewById<TuxIconView>(R.id.en3)?.let { UnsafeWrapper4.setIconVisibility(it, 0) }
            }
        }
        // The bottom view exists only when MuteFeature is on. Without it, the debounce listener is
        // skipped and null is registered with the reporter.
        if (MuteFeature.isEnabled()) {
            bottomView = itemView.findViewById(R.id.v40)
        }
        bottomView?.let {
            UnsafeWrapper4.setDebounceClickListener(it, HolderClickListener(this, 82))
        }
        SearchReporter.registerMuteView(bottomView)
        // The more icon is looked up again whatever the inline setting, and gets its own click
        // listener.
        val iconView = itemView.findViewById<TuxIconView>(R.id.en3)
        moreIconView = iconView
        iconView?.let {
            UnsafeWrapper4.setSafeClickListener(it, HolderClickListener(this, 83))
        }
        val videoView = this.videoView
        if (videoView != null) {
            VideoViewUtils.setupVideoView(videoView)
            videoView.setEnableLifecycleObserver(true)
            videoView.setEnableHideCoverAnim(true)
            // The cover image is handed to the video view as its cover, which the hide-cover
            // animation enabled just above acts on.
            videoView.setMCoverView(coverImage)
            if (MatchingGate.isEnabled()) {
                // With MatchingGate on, the cover placeholder becomes a solid theme color, or
                // white (-1) if the attribute cannot be resolved.
                val color = ThemeAttrResolver2.resolveColor(R.attr.bv, videoView.context) ?: -1
                coverImage.setPlaceholderImage(ColorDrawable(color))
            }
            val videoRadiusDp = cornerRadiusDp.value
            val videoRadiusPx = DpConverter2.dpToPx(videoRadiusDp ?: 4).toInt()
            videoView.outlineProvider = RoundOutlineProvider9(videoRadiusPx)
            videoView.clipToOutline = true
            videoView.setMScrollStateObserver(
                MetricsHolder().apply {
                    // When scrolling goes idle, playback restarts only if the card is attached and
                    // not already playing. Cards that are off screen or already running are left
                    // alone.
                    onScrollIdle = {
                        if (attached && !videoView.isPlaying()) {
                            startAnimatedOrPlay()
                        }
                    }
                },
            )
            videoView.setMScrollStateManager(videoConfig.scrollStateManager)
            containerLayout?.let { layout ->
                UnsafeWrapper4.setThrottleClickListener(layout, VideoClickListener(this, videoView, videoView, 7))
            }
            videoView.dataProvider?.itemView = this.itemView
            // The playback controller is always the UI listener. It is also added as a playback
            // listener only when LayoutMetrics2 is on.
            videoView.setVideoUiListener(playbackController.value)
            if (LayoutMetrics2.isEnabled()) {
                videoView.addPlaybackListener(playbackController.value)
            }
            if (userVideoOptEnabled) {
                videoView.setVideoLifeCycleListener(videoLifeCycleListener)
            }
        }
        // Measuring is posted so it runs after coverImage is laid out, when its width and height
        // are known. Only the first qualifying holder does it, because picSrShown is shared.
        if ((SearchResultPictureSrExperiment.config.value.enableAdaptive > 0 || ExperimentFlagE.isEnabled()) && !picSrShown) {
            picSrShown = true
            // Cache the cover size once for the super-resolution and resize requests.
            HandlerHook.viewPost(coverImage, Runnable {
                cachedWidth = coverImage.width
                cachedHeight = coverImage.height
            })
        }
    }

    override fun isPlaying(): Boolean {
        return videoView?.isPlaying() == true
    }

    @Annotation2
    override fun getPlayerView(): View {
        return CardLifecycle.getPlayerView(this)
    }

    fun loadCoverImage(video: Video?) {
        // The static cover is requested from the video's cover model. The monitor type, priority,
        // cache and post-processing are chosen from experiments below.
        val request = ImageRequestFactory.loadModel(ImageUrlFactory.toImageModel(video?.cover))
        request.setCallerId("AwemeCardListAdapter")
        request.targetView = coverImage
        val initialCount: Int = 0
        val monitor = if (SearchLcpExperiment.isEnabled()) {
            ExposureParams().apply {
                index = 0
                aweme = this@SearchListHolder.aweme
                count = initialCount
                searchId = searchParams().searchId
                positionProvider = { this@SearchListHolder.position }
            }.build()
        } else {
            BaseCoverMonitor(position, aweme, initialCount, searchParams().searchId, false, SearchResultPictureSrExperiment.srRatio())
        }
        // Positions 0 to 2 keep the default load scene. Position 3 and later are tagged as
        // loadmore.
        if (position > 2) {
            monitor.loadScene = "loadmore"
        }
        request.imageMonitor = monitor

        // Only bit 0 of the config value matters. For example, a value of 3 gives IMMEDIATE
        // priority and a value of 2 gives HIGH.
        request.priority = if (((ImagePriorityExperiment.config.value as Number).toInt() and 1) == 1) {
            PreloadPriority2.IMMEDIATE
        } else {
            PreloadPriority2.HIGH
        }

        if (SearchCacheExperiment.isEnabled()) {
            request.cacheChoice = CoverSourceType.CUSTOM
            request.cacheName = "search_cache"
        }

        val srConfig = SearchResultPictureSrExperiment.config
        // In adaptive mode, super-resolution applies only once a measured size exists and meets
        // both thresholds. For example, 720×960 against thresholds of 540×720 qualifies.
        // Otherwise, a positive ratio adds the shared processor with no size check.
        if (srConfig.value.enableAdaptive > 0) {
            if (cachedWidth > 0 && cachedHeight > 0 &&
                cachedWidth >= srConfig.value.thresholdWidth &&
                cachedHeight >= srConfig.value.thresholdHeight) {
                request.srWidth = cachedWidth
                request.srHeight = cachedHeight
                request.addPostProcessor(ImageProcessor())
            }
        } else if (SearchResultPictureSrExperiment.srRatio() > 0.0f) {
            val processor = MatchingGate2.srProcessor.value
            request.addPostProcessor(processor)
        }

        // Resizing reuses the same measured cover size, and is skipped while the size is still -1.
        if (ExperimentFlagE.isEnabled() && cachedWidth > 0 && cachedHeight > 0) {
            request.resizeWidth = cachedWidth
            request.resizeHeight = cachedHeight
        }

        request.submit()
    }

    /**
     * Registers the key listener and the network listener, and sets attached.
     * onViewDetachedFromWindow undoes each of these, so the two calls must stay paired.
     */
    override fun onViewAttachedToWindow(maskView: View) {
        super.onViewAttachedToWindow(maskView)
        val lifecycleOwner = SAFHelper.findLifecycleOwner(itemView, hostFragment())
        if (lifecycleOwner is ActivityKeyListenerRegistry) {
            lifecycleOwner.registerActivityOnKeyDownListener(activityKeyListener)
        }
        NetworkMonitor.register(visibilityListener)
        if (ExperimentFlagE2.isEnabled() && predictViewModel == null) {
            // The predict view model is fetched only once per holder, the first time it is
            // attached with the flag on.
            predictViewModel = PredictMobViewModelProvider.get(FragmentFinder.findFragment(itemView))
        }
        attached = true
        if (hasAnimatedCover) {
            coverImage.setAttached(true)
            animatedCoverAttached = true
        }
    }

    override fun onViewDetachedFromWindow(maskView: View) {
        super.onViewDetachedFromWindow(maskView)
        // Playback is paused before the listeners are removed and attached is cleared, which also
        // stops the scroll-idle handler from restarting it.
        pauseVideo()
        val lifecycleOwner = SAFHelper.findLifecycleOwner(itemView, hostFragment())
        if (lifecycleOwner is ActivityKeyListenerRegistry) {
            lifecycleOwner.unRegisterActivityOnKeyDownListener(activityKeyListener)
        }
        isLoopPlaying = false
        NetworkMonitor.unregister(visibilityListener)
        attached = false
        if (hasAnimatedCover) {
            coverImage.setAttached(false)
            animatedCoverAttached = false
        }
    }

    override fun onAutoPlayNext(lby: AutoPlayNextTask) {
    }

    override fun release() {
    }

    /**
     * Toggles the mute state and pushes it to the video view, the bottom view, the icons and the
     * logs.
     */
    fun refreshPlayState(f: ShowEvent) {
        if (GeneralSearchReporter.shouldShowToast()) {
            MuteState2.pendingGuide = false
            GeneralSearchReporter.show("general_search", f, DialogStyle2.STYLE_NO_BUTTON)
        }
        // muteFlag is 1 when isMuted() returned false before this call, and 0 otherwise. The same
        // value is passed to setMuted, the volume check and the report.
        val muteFlag = if (!MuteState2.isMuted()) 1 else 0
        MuteState2.setMuted(muteFlag)
        // Set to an empty string when no item is bound, before the mute change is logged.
        searchParams().currentAid = aweme?.aid ?: ""
        CardLifecycle2.logMuteChange(MuteState2.isMuted(), searchParams(), null)
        videoView?.setMute(MuteState2.shouldMute(if (MuteFeature.isEnabled()) 1 else 0, 0, aweme))
        MuteState2.refresh()
        // The bottom view's state is updated only when the current mute state maps to a SearchTab
        // value.
        val state = SearchTab.fromValue(MuteState2.currentState)
        if (state != null) {
            bottomView?.setState(state, false)
        }
        ContextResolver.updateMuteIcon(aweme, bottomView, moreIconView, searchParams())
        // The volume is set to 0 only when volume sync and the binary state flag are both on and
        // muteFlag is 0.
        if (SearchReporter.isVolumeSyncEnabled() && BinaryStateCompanion.isEnabled() && muteFlag == 0) {
            videoView?.setVolume(0f)
        }
        aweme?.let { awemeData ->
            SearchReporter.reportMuteChange(muteFlag, awemeData.aid)
        }
    }

    override fun setPlayMetrics(lh: PlayMetrics) {
        videoView?.setPlayMetrics(lh)
    }

    override fun setPlayableLifecycleListener(mbd: PlayableLifecycleListener) {
    }

    /**
     * Has no effect unless MetricsGate is on or there is an inline video view.
     */
    open fun restartPlayback() {
        if (MetricsGate.isEnabled()) {
            videoView?.restart()
        }
    }

    override fun isPreloadable(): Boolean {
        return true
    }

    override fun onPlayerSetup(ps: ItemUpdateParams) {
    }

    /**
     * Each call wraps the given provider in a new ContainerStatusProvider for the video view.
     * Nothing happens when there is no inline video.
     */
    override fun bind(los: ContainerProvider) {
        val provider = ContainerStatusProvider(this, los)
        videoView?.setContainerStatusProvider(provider)
    }

    override fun onRecycle() {
    }
}
