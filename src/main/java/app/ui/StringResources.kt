/*
 * Manages the anchor's overlay on one multi-guest video window. It switches between live video, an
 * avatar or placeholder background, and a pause panel, and it draws the voice-wave effect and
 * speaking border. It also controls the host tag, the nickname, a countdown and a TextureView for
 * ads. onAttachedToWindow runs the first state pass and registers every DataChannel observer and
 * Rx subscription. onDetachedFromWindow releases them, so the two calls must stay paired. Most
 * decisions read shared state at call time rather than storing it: the layout type and business
 * type from MultiGuestManager, the zoom service, the link room's layout windows and the injected
 * MultiGuestDataHolder.
 */
package app.ui

import Y.ACListenerS132S0100000_13
import Y.AfS46S1100000_13
import android.animation.Animator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkReceiveEnlargeMessageEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAdStopEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAnchorMaskTouchEventChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestAudienceStopPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStartPlayAdEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestStopPlayAdEvent
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.api.event.MultiGuestPauseViewShowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.StatusBarVisibilityEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveUserMediaEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForMaskEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog
import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse
import com.bytedance.android.live.liveinteract.platform.common.datachannel.HostTagDisPlayInfoReadyEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.BaseSingleTapEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestHostTagUiOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestRemoveDividingLineSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWavePrivilegeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestVoiceWaveScaleFactorSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicEnableShowUserNameOnMicviewSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestLiveShowTransitionDurationSetting
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS540S0100000_13
import kotlin.jvm.internal.AwS575S0100000_13

/**
 * A FrameLayout that fills the container of `window`. It serves as the anchor mask, a touch
 * handler and a ticket view. `window` supplies the linkMicId and sizes that are read here.
 * `layoutWindow` is the window the view was last attached to through attachToWindow. The ad
 * TextureView is added to that window's container.
 */
class StringResources(
    context: Context,
    var window: CohostVideoView,
    var presenter: GuestPresenter2?,
    var mDataChannel: DataChannel?,
    @JvmField var isPrimaryWindow: Boolean,
    @JvmField val maskAttachCallback: MaskAttachCallback
) : FrameLayout(context), AnchorMaskView, MaskTouchHandler, TouchEventListener4, TicketView {

    /**
     * Each *FromXml getter follows the same lazy pattern. On first access it looks the child up in
     * the inflated layout and caches it in the backing field. A null result is not cached, so the
     * lookup repeats on every access until the view exists. If init did not inflate the layout,
     * every one of these getters returns null.
     */
    var onlineVoiceEffectFromXml: AvatarView6? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.p1u)
                field = view as AvatarView6?
            }
            return view as AvatarView6?
        }

    var voiceWaveView: VoiceWaveView? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.voice_wave_with_dress)
                field = view as VoiceWaveView?
            }
            return view as VoiceWaveView?
        }

    var tvCountDownFromXml: ScalableTextView2? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.yo1)
                field = view as ScalableTextView2?
            }
            return view as ScalableTextView2?
        }

    var anchorVoiceVolumeBorderFromXml: View? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.aue)
                field = view
            }
            return view
        }

    var hostTagTvFromXml: BadgeView7? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.jcn)
                field = view as BadgeView7?
            }
            return view as BadgeView7?
        }

    var rootViewFromXml: ConstraintLayout? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.t3v)
                field = view as ConstraintLayout?
            }
            return view as ConstraintLayout?
        }

    var onlinePlayerAvatarFromXml: AvatarView6? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.p1i)
                field = view as AvatarView6?
            }
            return view as AvatarView6?
        }

    var onlineHostTagLayoutFromXml: FrameLayout? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.p1f)
                field = view as FrameLayout?
            }
            return view as FrameLayout?
        }

    var hostTagBgIvFromXml: RoundCornerView? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.jcj)
                field = view as RoundCornerView?
            }
            return view as RoundCornerView?
        }

    var hostTagIconFromXml: LiveIconView? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.jcl)
                field = view as LiveIconView?
            }
            return view as LiveIconView?
        }

    var hostTagLayoutFromXml: RoundCornerLinearLayout? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.jcm)
                field = view as RoundCornerLinearLayout?
            }
            return view as RoundCornerLinearLayout?
        }

    var hostTagContainerFromXml: RoundCornerFrameLayout2? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.jck)
                field = view as RoundCornerFrameLayout2?
            }
            return view as RoundCornerFrameLayout2?
        }

    var onlinePlayerMuteVideoBgFromXml: AvatarView6? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.p1l)
                field = view as AvatarView6?
            }
            return view as AvatarView6?
        }

    var networkNicknameContainerFromXml: ConstraintLayout? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.ojm)
                field = view as ConstraintLayout?
            }
            return view as ConstraintLayout?
        }

    var nickNameFromXml: BadgeView7? = null
        get() {
            var view: View? = field
            if (view == null) {
                view = findViewById<View>(R.id.ons)
                field = view as BadgeView7?
            }
            return view as BadgeView7?
        }

    /**
     * Set only by switchPauseStatus. While it is true, switchAnchorVideo does nothing and
     * updateVoiceWave hides the speaking border, so the pause panel stays on top.
     */
    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var roundCornerBg: View? = null

    @JvmField
    var pauseHandler: GiftExpressionHelper2? = null

    @JvmField
    var adHandler: MultiGuestAdPlayer? = null

    @JvmField
    var adRenderView: TextureView? = null

    @JvmField
    var layoutWindow: CohostVideoView? = null

    @JvmField
    var soundWaveBorderView: View? = null

    /**
     * A field that is held here but never read or written by this class.
     */
    @JvmField
    var effectSubscription: RxSubscription? = null

    /**
     * updateHostTagLayout reloads the tag background and icon only while at least one of these two
     * flags is false. onDetachedFromWindow clears both, so the next attach renders the tag again.
     */
    @JvmField
    var isHostTagBound: Boolean = false

    @JvmField
    var isHostTagRendered: Boolean = false

    @JvmField
    var anchorPauseImageView: GiftIconView? = null

    /**
     * Filled from the inflated pause stub in switchPauseStatus. updatePauseLayout adjusts its
     * bottom margin, and its visibility decides whether leaving pause runs the fade-out animation.
     */
    var anchorPauseContainer: ConstraintLayout? = null
        private set

    @JvmField
    var anchorPauseMainText: ScalableTextView2? = null

    @JvmField
    var anchorPauseSecondText: ScalableTextView2? = null

    @JvmField
    var countdownView: View? = null

    @JvmField
    var timeCircleView: TimeCircleView? = null

    @JvmField
    var countdownLabel: TimeStickerCountdownView? = null

    /**
     * Annotated for injection. Several methods dereference it with !!, so it must be set before
     * isZoomOverlayShown, isGridLayoutActive, isVideoEnabled, updateVoiceWave or
     * onAttachedToWindow run.
     */
    @field:DataInject(name = "MULTI_GUEST_DATA_HOLDER")
    var mDataHolder: MultiGuestDataHolder? = null

    /**
     * The helper and the two pause animations are created on first use through
     * LinkMicUtils.lazyValue. Each is cast to its type where it is read, below.
     */
    private val talkVolumeWaveHandlerLazy = LinkMicUtils.lazyValue(AwS540S0100000_13(this, 827))

    private val zoomService: IZoomInterface? by InjectDelegate<IZoomInterface>("ZOOM_SERVICE")

    private val pauseAlphaInLazy = LinkMicUtils.lazyValue(AwS540S0100000_13(this, 825))

    private val pauseAlphaOutLazy = LinkMicUtils.lazyValue(AwS540S0100000_13(this, 826))

    /**
     * Holds the sound-wave Rx subscription made in onAttachedToWindow. The bag is cleared in
     * onDetachedFromWindow so no callback outlives the attachment.
     */
    private val disposableBag = DisposableBag()

    /**
     * The pause-panel stub. switchPauseStatus inflates it on the first pause, and later pauses
     * reuse the views found at that time.
     */
    @JvmField
    var pauseViewStub: ViewStub? = null

    /**
     * Injection runs before inflation, so injected services already exist when later code touches
     * them. The layout is inflated into this view only when a host context can be found. Without
     * one, the view has no children and every child lookup yields null.
     */
    init {
        LiveServiceLocator.inject(this)
        val hostContext = HostPageUtil.getHostContextOrTop(context, true)
        if (hostContext != null) {
            View.inflate(hostContext, R.layout.hrr, this)
            pauseViewStub = findViewById<ViewStub>(R.id.ase)
            findViewById<View>(R.id.mm5)
        }
    }

    /**
     * These getters cast the lazy values. The fade-in starts when a pause is shown and the
     * fade-out starts when a visible pause panel is dismissed.
     */
    private val pauseAlphaInAnimation: Animator?
        get() = pauseAlphaInLazy.value as Animator?

    private val pauseAlphaOutAnimation: Animator?
        get() = pauseAlphaOutLazy.value as Animator?

    private val tagBg: Int
        get() = if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) R.drawable.e1e else R.drawable.dvx

    /**
     * Releasing this handler in onDetachedFromWindow forces the lazy value to be created, even
     * when no voice update ever ran.
     */
    private val talkVolumeWaveHandler: TalkVolumeWaveHandler
        get() = talkVolumeWaveHandlerLazy.value as TalkVolumeWaveHandler

    /**
     * The rounded-corner background is created once, on demand. It matches the parent in both
     * directions (-1 means MATCH_PARENT), is centred (17 is Gravity.CENTER) and starts GONE (8).
     * The getter never adds it to a parent itself. initMaskState hands it to
     * maskAttachCallback.attach and onDetachedFromWindow hands it to detach, so a call from detach
     * still creates the view if none exists yet.
     */
    val roundCornerBgView: View
        get() {
            var view = roundCornerBg
            if (view == null) {
                view = View(context)
                val params = FrameLayout.LayoutParams(-1, -1)
                params.gravity = 17
                ViewProxy.setViewLayoutParams(view, params)
                ViewProxy.setViewVisibility(8, view)
            }
            roundCornerBg = view
            return view
        }

    /**
     * The event is consumed only when grid or zoom mode is in effect and the touch lands inside
     * this view. In every other case the event is passed on.
     */
    override fun handleTouchEvent(event: MotionEvent?): Boolean {
        if (isGridLayoutActive() || isZoomOverlayShown()) {
            if (MultiGuestUiHelper.isTouchOnView(event, this)) {
                return true
            }
        }
        return false
    }

    /**
     * Detaching first prevents the "child already has a parent" error when the mask moves between
     * windows. Remembering the window also tells startAd and stopAd which container holds the ad
     * view.
     */
    fun attachToWindow(window: CohostVideoView) {
        LinkMicUtils.removeFromParent(this)
        layoutWindow = window
        window.container.addView(this)
    }

    override fun handleScroll(x: Float, y: Float, time: Long): Boolean {
        return false
    }

    /**
     * Returns true for the FLOATING_FIX layout, or when the zoom service reports zoom active, or
     * when it has a zoom target. A missing zoom service counts as no zoom.
     */
    fun isZoomOverlayShown(): Boolean {
        if (mDataHolder!!.layoutType != LayoutMode7.FLOATING_FIX) {
            if (!ViewUtils.isTrue(zoomService?.isZoomActive())) {
                if (zoomService?.zoomTarget == null) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Returns false whenever zoom is not supported. Otherwise GRID_FIX counts as active. Another
     * layout is active when there are at least two layout windows or the zoom service reports zoom
     * enabled. For example: zoom supported, GRID layout, one window and zoom disabled gives false.
     */
    fun isGridLayoutActive(): Boolean {
        val zoomSupported = ServiceLocator26.get(IInteractService::class.java).isZoomSupported()
        var active = false
        if (zoomSupported) {
            if (mDataHolder!!.layoutType != LayoutMode7.GRID_FIX) {
                val allLayoutWindows = LiveInteractServices.getMultiGuestV3Service().linkRoomController
                    ?.linkRoomState?.layoutConfig?.allLayoutWindows
                if (allLayoutWindows == null || allLayoutWindows.size <= 1) {
                    if (!ViewUtils.isTrue(zoomService?.isZoomEnabled())) {
                        return active
                    }
                }
            }
            active = true
        }
        return active
    }

    fun setStatusBarVisible(visible: Boolean) {
        if (LinkMicUtils.isAnchor()) {
            mDataChannel?.put(StatusBarVisibilityEvent::class.java, visible)
        }
    }

    /**
     * Video counts as enabled when the window has no linkMicId (null or empty), or when the holder
     * has no mute record for it (null). The method returns false only when the holder explicitly
     * reports the video muted.
     */
    fun isVideoEnabled(): Boolean {
        val linkMicId = window.linkMicId
        if (linkMicId != null && linkMicId.length != 0) {
            val videoMuted = mDataHolder!!.isVideoMuted(linkMicId)
            return !(videoMuted ?: false)
        }
        return true
    }

    // True unless another layout window is wider or taller than this one.
    fun isLargestWindow(): Boolean {
        val allLayoutWindows = LiveInteractServices.getMultiGuestV3Service().linkRoomController
            ?.linkRoomState?.layoutConfig?.allLayoutWindows
        // The comparison uses layout params, not measured size, so it reflects the intended window
        // sizes even before layout. When the window list is unavailable, nothing is larger and the
        // method returns true. The window itself never counts, because neither its width nor its
        // height can exceed its own.
        val largerWindow = allLayoutWindows?.firstOrNull {
            it.container.layoutParams.width > window.container.layoutParams.width ||
                it.container.layoutParams.height > window.container.layoutParams.height
        }
        return largerWindow == null
    }

    /**
     * Runs in two independent phases. First, the voice effect around the avatar is driven by the
     * current volume, but only while the avatar is VISIBLE (0) and audio is not muted. Otherwise
     * the effect is marked silent and hidden as INVISIBLE (4). Second, the speaking border is
     * shown or hidden by the layout rules below. Each time the handler reports that an effect
     * appeared, a voice-wave event is logged with the role "anchor".
     */
    fun updateVoiceWave(source: String) {
        val linkMicId = window.linkMicId ?: ""
        val audioMuted = mDataHolder!!.isAudioMuted(linkMicId) ?: false
        val onlinePlayerAvatar = onlinePlayerAvatarFromXml
        if (onlinePlayerAvatar != null && onlinePlayerAvatar.visibility == 0 && !audioMuted) {
            val volume = mDataHolder!!.getVolume(linkMicId)
            if (talkVolumeWaveHandler.updateVoiceEffect(volume)) {
                val event = VoiceWaveLogger.create(source)
                event.anchorId = MultiGuestUiHelper.getAnchorId()
                event.role = "anchor"
                VoiceWaveLogger.report(event)
            }
        } else {
            talkVolumeWaveHandler.isSilent = true
            onlineVoiceEffectFromXml?.let { ViewProxy.setAvatarVisibility(it, 4) }
        }
        // The border phase runs only in these cases: a non-anchor viewer with the dividing-line
        // setting at 0, a non-anchor viewer with it at 3, or sound wave V2 enabled. For any other
        // combination, the border is left in its current state.
        if (!currentUserIsAnchor() && MultiGuestRemoveDividingLineSetting.getValue() == 0 ||
            !currentUserIsAnchor() && MultiGuestRemoveDividingLineSetting.getValue() == 3 ||
            SoundWaveConfig.isV2Enabled()
        ) {
            val currentLinkMicId = window.linkMicId ?: ""
            val currentAudioMuted = mDataHolder!!.isAudioMuted(currentLinkMicId)
            if (currentAudioMuted != null && currentAudioMuted || isPaused) {
                setVoiceBorderVisible(false)
                return
            }
            // In a single-window layout the anchor fills the screen, so no border is drawn at all.
            if (isSingleWindowLayout()) {
                setVoiceBorderVisible(false)
            } else {
                // With the zoom gate on, the only layout that hides the border is a floating
                // layout where this is the largest window. With the gate off, a floating layout
                // hides it when zoom is disabled or this user is zoomed. A grid or normal layout
                // hides it when zoom is enabled (a null service counts as enabled here, through
                // orTrue) and nothing is enlarged.
                if (ZoomFeatureGate2.isZoomEnabled(LinkMicUtils.isAnchor())) {
                    if ((MultiGuestManager.getCurrentLayoutType() == LayoutMode7.FLOATING ||
                            MultiGuestManager.getCurrentLayoutType() == LayoutMode7.FLOATING_FIX) &&
                        isLargestWindow()
                    ) {
                        setVoiceBorderVisible(false)
                        return
                    }
                } else {
                    val layoutType = MultiGuestManager.getCurrentLayoutType()
                    if (layoutType == LayoutMode7.FLOATING || layoutType == LayoutMode7.FLOATING_FIX) {
                        if (!ViewUtils.isTrue(zoomService?.isZoomEnabled())) {
                            setVoiceBorderVisible(false)
                            return
                        }
                        if (ViewUtils.isTrue(zoomService?.isUserZoomed(window.linkMicId))) {
                            setVoiceBorderVisible(false)
                            return
                        }
                    }
                    if (layoutType == LayoutMode7.GRID || layoutType == LayoutMode7.NORMAL) {
                        if (ViewUtils.orTrue(zoomService?.isZoomEnabled()) && mDataHolder!!.enlargedCount == 0) {
                            setVoiceBorderVisible(false)
                            return
                        }
                    }
                }
                val volume = mDataHolder!!.getVolume(currentLinkMicId)
                // The border is shown only when the handler reports a change for this volume. For
                // the zoom-panel floating-guest business, when the zoom panel is off or rounded
                // corners are on, the border goes to the rounded background through
                // maskAttachCallback. Every other case uses the normal border view.
                if (talkVolumeWaveHandler.updateVoiceBorder(volume, AwS540S0100000_13(this, 828))) {
                    if (MultiGuestManager.getCurrentBusinessType() == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST &&
                        (!ZoomPanelConfig.getInstance().isEnabled() || RoundedCornerHelper.isRoundedCornerEnabled())
                    ) {
                        roundCornerBg?.let { maskAttachCallback.showBorder(it, true) }
                    } else {
                        setVoiceBorderVisible(true)
                    }
                    val event = VoiceWaveLogger.create(source)
                    val anchorId = MultiGuestUiHelper.getAnchorId()
                    onlinePlayerAvatarFromXml?.visibility
                    event.anchorId = anchorId
                    event.role = "anchor"
                    VoiceWaveLogger.report(event)
                    return
                }
            }
        }
    }

    /**
     * Shows the owner's avatar and then sets up the full-window background behind it. View tags
     * serve as load markers. A tag of true means a load was already started, so it is skipped. A
     * tag of false means the image data was missing and the next call retries. An Int tag records
     * which drawable resource is already applied.
     */
    fun updateMuteVideoBackground() {
        val onlinePlayerAvatar = onlinePlayerAvatarFromXml
        if (onlinePlayerAvatar != null) {
            ViewProxy.setAvatarVisibility(onlinePlayerAvatar, 0)
            // The tag is set before loading so repeated calls don't start duplicate requests. It
            // is reset to false when the room owner has no avatar thumbnail, so a later call tries
            // again once the room data arrives.
            if (onlinePlayerAvatar.tag != true) {
                onlinePlayerAvatar.tag = true
                val room = mDataChannel?.get(RoomChannel::class.java) as Room?
                val avatarThumb: ImageModel? = room?.owner?.avatarThumb
                if (avatarThumb == null) {
                    onlinePlayerAvatar.tag = false
                }
                AvatarLoader.load(
                    onlinePlayerAvatar, avatarThumb, onlinePlayerAvatar.width,
                    onlinePlayerAvatar.height, R.drawable.el6,
                    AvatarLoadListener(onlinePlayerAvatar, this, 1)
                )
            }
        }
        // The primary window in a floating, single-window layout hides the background entirely.
        // All other windows show it and then pick either a static drawable or a blurred-style
        // avatar.
        val layoutType = MultiGuestManager.getCurrentLayoutType()
        val singleWindow = isSingleWindowLayout()
        if (isPrimaryWindow && layoutType == LayoutMode7.FLOATING && singleWindow) {
            onlinePlayerMuteVideoBgFromXml?.let { ViewProxy.setAvatarVisibility(it, 8) }
        } else {
            onlinePlayerMuteVideoBgFromXml?.let { ViewProxy.setAvatarVisibility(it, 0) }
            val muteVideoBg = onlinePlayerMuteVideoBgFromXml
            if (MuteVideoBgSetting.isEnabled()) {
                if (muteVideoBg != null) {
                    val drawableRes = if (SoundWaveConfig.isStyleV2()) R.drawable.f5j else R.drawable.f5l
                    // Comparing against the stored resource id means switching styles (V2 versus
                    // the other) reapplies the drawable, while repeat calls with the same style do
                    // nothing.
                    if (muteVideoBg.tag != drawableRes) {
                        muteVideoBg.setImageRequest(null)
                        muteVideoBg.background = DisplayUtils3.getDrawableResource(drawableRes)
                        muteVideoBg.foreground = null
                        muteVideoBg.tag = drawableRes
                        return
                    }
                }
            } else if (muteVideoBg != null) {
                // Marked loaded first, then downgraded to false when there is no owner, no
                // thumbnail, or a thumbnail with an empty URL list. Each of those cases is
                // therefore retried on the next call.
                if (muteVideoBg.tag != true) {
                    muteVideoBg.tag = true
                    val owner = (mDataChannel?.get(RoomChannel::class.java) as Room?)?.owner
                    val avatarThumb: ImageModel?
                    if (owner != null) {
                        avatarThumb = owner.avatarThumb
                        if (avatarThumb != null) {
                            val urls = avatarThumb.urls
                            if (urls != null && urls.size == 0) {
                                muteVideoBg.tag = false
                            }
                        } else {
                            muteVideoBg.tag = false
                        }
                    } else {
                        avatarThumb = null
                        muteVideoBg.tag = false
                    }
                    muteVideoBg.background = null
                    muteVideoBg.foreground = ColorDrawable(DisplayUtils3.getColorFromAttr(R.attr.ehx, muteVideoBg.context))
                    // The crop ratio comes from the container's measured size, for example 300×400
                    // gives 0.75. When the container has not been measured (either side 0), the
                    // fixed fallback ratio is used instead.
                    val ratio = if (window.container.measuredHeight != 0 && window.container.measuredWidth != 0) {
                        window.container.measuredWidth.toFloat() / window.container.measuredHeight
                    } else {
                        0.74698794f
                    }
                    val processor = AspectRatioProcessor(ratio)
                    if (avatarThumb != null) {
                        val urls = avatarThumb.urls
                        // A thumbnail with an empty URL list loads the bundled placeholder
                        // drawable through the same aspect-ratio postprocessor, replacing the
                        // view's previous controller.
                        if (urls != null && urls.size == 0) {
                            val requestBuilder = LiveImageRequestBuilder.fromResource(R.drawable.el6)
                            requestBuilder.postprocessor = processor
                            val request = requestBuilder.build()
                            val controllerBuilder = LiveImagePipeline.newControllerBuilder()
                            controllerBuilder.imageRequest = request
                            controllerBuilder.oldController = muteVideoBg.controller
                            controllerBuilder.controllerListener = ImageLoadListener(muteVideoBg, 2)
                            muteVideoBg.controller = controllerBuilder.build()
                            return
                        }
                    }
                    val listener = AvatarLoadListener(muteVideoBg, this, 2)
                    // The module setting picks which loader handles the avatar. Both paths apply
                    // the same ratio and listener. The fallback path passes the processor instead
                    // of an aspect ratio.
                    if (LiveImageLoaderModuleSetting.useImageModule()) {
                        val imageRequest = LiveImageLoader.get().load(avatarThumb)
                        imageRequest.setAspectRatio(ratio)
                        imageRequest.listener = listener
                        imageRequest.into(muteVideoBg)
                        return
                    }
                    ImageModelLoader.load(muteVideoBg, avatarThumb, null, processor, listener, false)
                    return
                }
            }
        }
    }

    /**
     * Pins the nickname container to the bottom edge of the parent, spanning from start to end,
     * with 4dp margins. Here 0 is ConstraintLayout's PARENT_ID and -1 clears a constraint. The
     * chain style 1 (spread inside) with bias 0 keeps the content at the start edge.
     */
    fun applyNicknameLayout() {
        val lp = networkNicknameContainerFromXml?.layoutParams
        if (lp is ConstraintLayoutParams) {
            lp.startToStart = 0
            lp.topToTop = -1
            lp.endToEnd = 0
            lp.bottomToTop = -1
            lp.bottomToBottom = 0
            lp.bottomMargin = DisplayUtils3.dpToPx(4.0f).toInt()
            lp.topMargin = 0
            lp.bottomToTop = -1
            lp.marginStart = DisplayUtils3.dpToPx(4.0f).toInt()
            lp.horizontalChainStyle = 1
            lp.horizontalBias = 0.0f
            lp.marginEnd = DisplayUtils3.dpToPx(4.0f).toInt()
            networkNicknameContainerFromXml?.let { container ->
                ViewProxy.setConstraintLayoutParams(container, lp)
            }
        }
    }

    /**
     * Makes the host-tag area visible and, unless it has already been bound and rendered, reloads
     * its background, icon, padding, text colour and click handler from the global display info.
     * The display info may be absent, in which case built-in drawables and theme attributes are
     * used. The show event is logged at most once per data holder, and only for the multi host
     * type.
     */
    fun updateHostTagLayout() {
        onlineHostTagLayoutFromXml?.let { ViewUtils.setVisible(it) }

        // The background uses the server URL with tagBg as its placeholder, or tagBg alone when no
        // URL is set. The listener is given an index that tells the background load apart from the
        // icon load below.
        if (!isHostTagBound || !isHostTagRendered) {
            val global = DataChannelGlobal.INSTANCE
            val displayInfo = global.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            val hostIconBackgroundUrl = displayInfo?.hostIconBackgroundUrl
            if (hostIconBackgroundUrl != null) {
                val imageRequest = LiveImageLoader.get().setUrl(hostIconBackgroundUrl)
                imageRequest.placeholderRes = tagBg
                imageRequest.listener = HostTagImageListener(this, 9)
                imageRequest.into(hostTagBgIvFromXml)
            } else {
                val fallbackBg = DisplayUtils3.getDrawableResource(tagBg)
                if (fallbackBg != null) {
                    hostTagBgIvFromXml?.setBackgroundDrawable(fallbackBg)
                }
            }

            val iconInfo = global.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            val hostIconUrl = iconInfo?.hostIconUrl
            if (hostIconUrl != null) {
                // The icon tint is made transparent before a remote icon loads. With no URL, the
                // tint and icon come from theme attributes instead.
                val defaultColor = DisplayUtils3.getColorResource(android.R.color.transparent)
                hostTagIconFromXml?.setIconTint(defaultColor)
                val imageRequest = LiveImageLoader.get().setUrl(hostIconUrl)
                imageRequest.placeholderRes = tagBg
                imageRequest.listener = HostTagImageListener(this, 10)
                imageRequest.into(hostTagIconFromXml)
            } else {
                hostTagIconFromXml?.setIconTintAttr(R.attr.c76)
                hostTagIconFromXml?.setIconAttr(R.attr.e1q)
            }

            // The end padding tracks whether the icon is shown: 6dp of padding beside a visible
            // icon, and 4dp when the opt setting hides the icon.
            if (isHostTypeMulti()) {
                hostTagIconFromXml?.let { ViewVisibility4.setVisibilityValue(0, it) }
                hostTagLayoutFromXml?.let {
                    val paddingEnd = ViewVisibility4.dpToPx(6.0f, context).toInt()
                    it.setPaddingRelative(it.paddingStart, it.paddingTop, paddingEnd, it.paddingBottom)
                }
            } else if (LiveSdkMultiGuestHostTagUiOptSetting.isOpt()) {
                hostTagIconFromXml?.let { ViewHider.hide(it) }
                hostTagLayoutFromXml?.let {
                    val paddingEnd = ViewVisibility4.dpToPx(4.0f, context).toInt()
                    it.setPaddingRelative(it.paddingStart, it.paddingTop, paddingEnd, it.paddingBottom)
                }
            } else {
                hostTagIconFromXml?.let { ViewVisibility4.setVisibilityValue(0, it) }
                hostTagLayoutFromXml?.let {
                    val paddingEnd = ViewVisibility4.dpToPx(6.0f, context).toInt()
                    it.setPaddingRelative(it.paddingStart, it.paddingTop, paddingEnd, it.paddingBottom)
                }
            }

            val info = global.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
            if (info != null) {
                val hostColor = info.hostColor
                if (hostColor != null) {
                    hostTagTvFromXml?.setTextColor(ColorProtector.parseColor(hostColor))
                }
            }

            if (isHostTypeMulti() ||
                ViewUtils.isNotEmpty((global.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?)?.iconLinkUrl)
            ) {
                hostTagContainerFromXml?.let { ViewProxy.setClickListener(it, ACListenerS132S0100000_13(this, 173)) }
            }
        }

        // hostTagShowLogged is stored on the shared data holder rather than on this view, so the
        // show event is not logged again when the view is detached and reattached.
        if (mDataHolder != null) {
            val state = mDataHolder
            if (state != null && !state.hostTagShowLogged && isHostTypeMulti()) {
                val (tag, message) = PairUtils2.buildHostTagLogParams(PairUtils2.getCurrentScene())
                HostTagLogger.logShow(tag as String, message as String)
                mDataHolder?.hostTagShowLogged = true
            }
        }
    }

    /**
     * Under V2, the externally supplied sound-wave view is used when one has been set. If none has
     * been set, control falls through to the border view from the layout, even with V2 enabled.
     */
    fun setVoiceBorderVisible(isVisible: Boolean) {
        if (SoundWaveConfig.isV2Enabled()) {
            val border = soundWaveBorderView
            if (border != null) {
                if (isVisible) {
                    ViewVisibility4.setVisibilityValue(0, border)
                    return
                }
                ViewHider.hide(border)
                return
            }
        }

        if (isVisible) {
            anchorVoiceVolumeBorderFromXml?.let {
                ViewVisibility4.setVisibilityValue(0, it)
            }
        } else {
            anchorVoiceVolumeBorderFromXml?.let {
                ViewHider.hide(it)
            }
        }
    }

    /**
     * Every call is logged. Playback starts only for a non-empty URL with a positive duration and
     * play count; other input only produces the log line. The render view is created once and
     * reused. It is moved into the current layoutWindow's container, so attachToWindow must have
     * run for it to appear. The anchor flag defaults to false when the channel holds no value.
     */
    fun startAd(adId: String, duration: Int, playTimes: Int, seekProgress: Float, videoUrl: String) {
        val tag = buildLogTag(461)
        val message = "startAd adId:$adId, duration:$duration, playTimes:$playTimes, seekProgress:$seekProgress, url:$videoUrl"
        LinkLogger.log(tag, message, null, null)
        var isAnchor = false
        if (videoUrl.length != 0 && duration > 0 && playTimes > 0) {
            if (adRenderView == null) {
                val ctx: Context? = context
                adRenderView = if (ctx != null) TextureView(ctx) else null
                val layoutParams = FrameLayout.LayoutParams(-1, -1)
                adRenderView?.let { ViewProxy.setTextureViewLayoutParams(it, layoutParams) }
                TranslationConfig2.logDebug("MultiGuestV3AnchorMask", "startAd create and add adRenderView")
            }
            val renderView = adRenderView
            if (renderView != null) {
                LinkMicUtils.removeFromParent(renderView)
                // The view is removed from its old parent first so that re-adding it for a
                // repeated ad does not throw. The player object is also reused across ads until
                // stopAd or detach clears it.
                layoutWindow?.container?.addView(adRenderView)
                if (adHandler == null) {
                    adHandler = MultiGuestAdPlayer()
                }
                val handler = adHandler
                if (handler != null) {
                    val userIsAnchor = mDataChannel?.get(UserIsAnchorChannel::class.java) as Boolean?
                    if (userIsAnchor != null) {
                        isAnchor = userIsAnchor
                    }
                    handler.play(renderView, adId, isAnchor, videoUrl, duration, playTimes, seekProgress, AdPlayCallback(this))
                }
            }
        }
    }

    /**
     * A countdown where both values are 0, or any call while shows are disabled, hides every
     * countdown view. Otherwise the stub is inflated once. Its views are made visible and updated
     * only while NetworkDelay reports a delay. The label animates only in its last ten seconds;
     * for example, 9 animates and 10 does not.
     */
    fun updateCountdown(totalCountdown: Long, remainingSeconds: Long) {
        if (totalCountdown == 0L && remainingSeconds == 0L || !LiveShowUtil.isShowEnabled()) {
            countdownView?.let { ViewHider.hide(it) }
            timeCircleView?.let { ViewHider.hide(it) }
            countdownLabel?.let { ViewHider.hide(it) }
            return
        }

        // runCatching covers inflation failure, for example a stub that is already gone.
        // countdownView then stays null and the next call tries again.
        if (countdownView == null) {
            runCatching {
                val stub = findViewById<ViewStub>(R.id.mm5)
                val inflatedView = stub?.inflate()
                countdownView = inflatedView
                timeCircleView = inflatedView?.findViewById(R.id.mm2)
                val label: TimeStickerCountdownView? = countdownView?.findViewById(R.id.mm6)
                countdownLabel = label
                label?.setTextSize(14.0f)
            }
        }

        val showCountdown = NetworkDelay.isDelayed()
        if (showCountdown) {
            countdownView?.let { ViewVisibility4.setVisibilityValue(0, it) }
            timeCircleView?.let { ViewVisibility4.setVisibilityValue(0, it) }
            countdownLabel?.let { ViewVisibility4.setVisibilityValue(0, it) }
            timeCircleView?.setTotalTime(totalCountdown)
            timeCircleView?.setRemainTime(remainingSeconds)
            countdownLabel?.setRemainingTime(
                remainingSeconds,
                MultiGuestLiveShowTransitionDurationSetting.isCountdownLabelAnimated() && remainingSeconds < 10L
            )
        }

        val container = countdownView
        // In floating business types with a visible countdown, the view is pinned to the top-start
        // of the parent with the configured top margin. In every other case it is placed below the
        // host-tag layout with a 6dp margin.
        when (MultiGuestManager.getCurrentBusinessType()) {
            LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST, LayoutBusinessType.FLOAT -> {
                if (showCountdown) {
                    if (container != null) {
                        val layoutParams = container.layoutParams
                        if (layoutParams is ConstraintLayoutParams) {
                            layoutParams.topToTop = 0
                            layoutParams.topToBottom = -1
                            layoutParams.bottomToBottom = -1
                            layoutParams.bottomToTop = -1
                            layoutParams.startToEnd = -1
                            layoutParams.startToStart = 0
                            layoutParams.endToStart = -1
                            layoutParams.endToEnd = -1
                            layoutParams.topMargin = LayoutDimens.getTopMargin()
                            ViewProxy.setViewLayoutParams(container, layoutParams)
                        }
                    }
                    return
                }
            }
            else -> {}
        }

        if (container != null) {
            val layoutParams = container.layoutParams
            if (layoutParams is ConstraintLayoutParams) {
                layoutParams.topToTop = -1
                layoutParams.bottomToBottom = -1
                layoutParams.startToEnd = -1
                layoutParams.endToStart = -1
                layoutParams.endToEnd = -1
                layoutParams.startToStart = 0
                layoutParams.topToBottom = R.id.p1f
                layoutParams.topMargin = DisplayUtils3.dpToPx(6.0f).toInt()
                ViewProxy.setViewLayoutParams(container, layoutParams)
            }
        }
    }

    /**
     * Stops and drops the player, then takes the render view out of the current layoutWindow
     * container. Both are recreated on the next startAd.
     */
    fun stopAd() {
        LinkLogger.log(buildLogTag(495), "stopAd", null, null)
        adHandler?.stop()
        adHandler = null
        if (adRenderView != null) {
            val container = layoutWindow?.container
            if (container != null) {
                ViewProxy.removeView(adRenderView, container)
            }
            adRenderView = null
        }
    }

    /**
     * Ignored while paused, so the pause panel keeps control. With video on, the avatar,
     * placeholder and countdown text are hidden (GONE). With video off or unknown (null), the
     * avatar is resized and shown and the placeholder background is loaded. The status-bar event
     * is posted only for the anchor, with the value matching whether the avatar is shown.
     */
    fun switchAnchorVideo(isVideoOpen: Boolean?) {
        if (isPaused) return

        updateVoiceWaveVisibility("switchAnchorVideo", ViewUtils.isNotTrue(isVideoOpen))

        if (isVideoOpen == true) {
            onlinePlayerAvatarFromXml?.let { ViewProxy.setAvatarVisibility(it, 8) }
            onlinePlayerMuteVideoBgFromXml?.let { ViewProxy.setAvatarVisibility(it, 8) }
            tvCountDownFromXml?.let { ViewProxy.setTextVisibility(it, 8) }
            setStatusBarVisible(false)
            return
        }
        adjustAnchorLayout()
        updateMuteVideoBackground()
        setStatusBarVisible(true)
    }

    /**
     * Applies the video state first, then presenter state and the host tag. In the zoom-panel
     * floating-guest business, the rounded background is attached with the window's corner radius.
     * Elsewhere that background is hidden if it exists.
     */
    fun initMaskState() {
        switchAnchorVideo(isVideoEnabled())

        presenter?.updateState()
        refreshHostTag()

        if (MultiGuestManager.getCurrentBusinessType() == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST) {
            maskAttachCallback.setCornerRadius(window.cornerRadius)
            maskAttachCallback.attach(roundCornerBgView, this)
        } else {
            roundCornerBg?.let { ViewHider.hide(it) }
        }
    }

    /**
     * Sizes the avatar from a reference window. Under the avatar-size opt, the reference is this
     * window's layout size. Otherwise it is the layout window with the smallest measured area. The
     * voice effect, voice wave and countdown text are then sized from the avatar's resulting
     * layout params.
     */
    fun adjustAnchorLayout() {
        val width: Int
        val height: Int
        if (ResponseChecker.isMicAvatarSizeOptEnabled()) {
            width = window.container.layoutParams.width
            height = window.container.layoutParams.height
        } else {
            val list = LiveInteractServices.getMultiGuestV3Service().linkRoomController
                ?.linkRoomState?.layoutConfig?.allLayoutWindows
            // This window's own area is the starting minimum and is not filtered. Other windows
            // with a zero or negative area are treated as Int.MAX_VALUE, so unmeasured windows are
            // never chosen.
            var smallestWindow = window
            var smallestLayoutWindowArea = window.container.width * window.container.height
            if (list != null) {
                for (layoutWindow in list) {
                    var area = layoutWindow.container.width * layoutWindow.container.height
                    if (area <= 0) {
                        area = Int.MAX_VALUE
                    }
                    if (area < smallestLayoutWindowArea) {
                        smallestWindow = layoutWindow
                        smallestLayoutWindowArea = area
                    }
                }
            }
            width = smallestWindow.container.layoutParams.width
            height = smallestWindow.container.layoutParams.height
        }
        val anchorId = MultiGuestUiHelper.getAnchorId()
        MultiGuestUiHelper.updateAvatarSize(anchorId, mDataChannel, width, height, onlinePlayerAvatarFromXml, true)
        val avatarLayoutParams = onlinePlayerAvatarFromXml?.layoutParams
        if (avatarLayoutParams is ConstraintLayoutParams) {
            val constraintParams = avatarLayoutParams as ViewGroup.MarginLayoutParams
            val voiceWaveParams: ViewGroup.MarginLayoutParams =
                (onlineVoiceEffectFromXml?.layoutParams as? ConstraintLayoutParams) ?: ConstraintLayoutParams(0, 0)
            // The voice effect is a square 1.6 times the avatar width, for example a 100px avatar
            // gives 160×160, and it shares the avatar's bottom margin.
            voiceWaveParams.width = (constraintParams.width * 1.6f).toInt()
            voiceWaveParams.height = voiceWaveParams.width
            voiceWaveParams.bottomMargin = constraintParams.bottomMargin
            onlineVoiceEffectFromXml?.let { view ->
                ViewProxy.setAvatarLayoutParams(view, voiceWaveParams)
            }
            if (MultiGuestVoiceWavePrivilegeSetting.enable()) {
                val avatarWidth = onlinePlayerAvatarFromXml?.layoutParams?.width ?: ViewHider.dpToPx(60)
                val waveScale = MultiGuestVoiceWaveScaleFactorSetting.getValue()
                // The avatar width in pixels is converted to dp, scaled, and converted back to
                // pixels. For example, 150px at density 3 with scale 1.2 gives 60dp, which is
                // 180px. A missing avatar falls back to 60dp. Layout params are reapplied only
                // when the size actually changes.
                val scaledSize = avatarWidth * waveScale / DisplayUtils3.displayMetrics.density
                val wave = voiceWaveView
                if (wave != null) {
                    val waveLayoutParams = wave.layoutParams
                    if (waveLayoutParams != null) {
                        val newSize = DisplayUtils3.dpToPx(scaledSize).toInt()
                        if (waveLayoutParams.height != newSize || waveLayoutParams.width != newSize) {
                            waveLayoutParams.height = newSize
                            waveLayoutParams.width = newSize
                            ViewProxy.setViewLayoutParams(wave, waveLayoutParams)
                        }
                    }
                }
            }
            val tvLayoutParams = tvCountDownFromXml?.layoutParams
            if (tvLayoutParams is ConstraintLayoutParams) {
                tvLayoutParams.leftToLeft = R.id.p1i
                tvLayoutParams.rightToRight = R.id.p1i
                tvLayoutParams.topToTop = R.id.p1i
                tvLayoutParams.bottomToBottom = R.id.p1i
                tvLayoutParams.width = constraintParams.width
                tvLayoutParams.height = constraintParams.height
                tvCountDownFromXml?.let { textView ->
                    ViewProxy.setTextLayoutParams(textView, tvLayoutParams)
                }
            }
        }
    }

    /**
     * With the zoom gate off, the tag is shown in these cases: zoom is active or targeted; the
     * layout is GRID_FIX or FLOATING_FIX; or the layout is GRID with more than one linked user or
     * more than one layout window. In every other case the tag is GONE. With the gate on, the tag
     * is shown unless the layout is single-window.
     */
    fun refreshHostTag() {
        if (!ZoomFeatureGate2.isZoomEnabled(LinkMicUtils.isAnchor())) {
            if (!ViewUtils.isTrue(zoomService?.isZoomActive())) {
                if (zoomService?.zoomTarget == null) {
                    if (MultiGuestManager.getCurrentLayoutType() != LayoutMode7.GRID_FIX) {
                        if (MultiGuestManager.getCurrentLayoutType() != LayoutMode7.FLOATING_FIX) {
                            if (MultiGuestManager.getCurrentLayoutType() == LayoutMode7.GRID) {
                                val linkedUserCount = LiveInteractServices.getMultiGuestV3Service()
                                    .linkRoomController?.linkedUsers?.size ?: 0
                                if (linkedUserCount > 1) {
                                    updateHostTagLayout()
                                    return
                                }
                                val allLayoutWindows = LinkServiceExt.getCurrentLinkRoomState(
                                    LiveInteractServices.getMultiGuestV3Service()
                                )?.layoutConfig?.allLayoutWindows
                                if (allLayoutWindows != null && allLayoutWindows.size > 1) {
                                    updateHostTagLayout()
                                    return
                                }
                            }
                            onlineHostTagLayoutFromXml?.let { ViewUtils.setGone(it) }
                            return
                        }
                    }
                    updateHostTagLayout()
                    return
                }
            }
            updateHostTagLayout()
            return
        }
        if (!isSingleWindowLayout()) {
            updateHostTagLayout()
            return
        }
        onlineHostTagLayoutFromXml?.let { ViewUtils.setGone(it) }
    }

    /**
     * The bottom margin is 0 when zoom is active or targeted. Otherwise it is 240dp on tablets and
     * 220dp in floating layouts. The remaining height sizes the pause views. For example, a 1200px
     * window at density 3 in a floating layout gets a 660px margin, leaving 540px.
     */
    fun updatePauseLayout() {
        val windowHeight = window.container.layoutParams?.height ?: 0
        var bottomMargin = 0

        val layoutMode = MultiGuestManager.getCurrentLayoutType()
        if (!ViewUtils.isTrue(zoomService?.isZoomActive())) {
            if (zoomService?.zoomTarget == null) {
                if (DeviceUtils.isTablet()) {
                    bottomMargin = DisplayUtils3.dpToPx(240.0f).toInt()
                } else if (layoutMode == LayoutMode7.FLOATING || layoutMode == LayoutMode7.FLOATING_FIX) {
                    bottomMargin = DisplayUtils3.dpToPx(220.0f).toInt()
                }
            }
        }

        val remainingHeight = windowHeight - bottomMargin
        anchorPauseContainer?.let { ViewUtils.setBottomMargin(bottomMargin, it) }

        LiveTextSizeHelper.adjustPauseViews(
            remainingHeight,
            anchorPauseImageView,
            anchorPauseMainText,
            anchorPauseSecondText
        )
    }

    /**
     * Uses INVISIBLE rather than GONE, so the wave keeps its place in the constraint layout.
     */
    fun updateVoiceWaveVisibility(observedValue: String, shouldShow: Boolean) {
        TranslationConfig2.logDebug("MultiGuestV3AnchorMask", "updateVoiceWaveVisiblity, source, $observedValue, $shouldShow")

        if (!shouldShow) {
            voiceWaveView?.let { ViewUtils.setInvisible(it) }
        } else {
            voiceWaveView?.let { ViewUtils.setVisible(it) }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    /**
     * Returns null when no data holder is present. Otherwise it returns the holder's answer, which
     * may also be null.
     */
    override fun getAudioMute(): Boolean? {
        val holder = mDataHolder
        if (holder != null) {
            return holder.isAudioMuted(getLinkMicId())
        }
        return null
    }

    override fun getH(): Int {
        return height
    }

    override fun getLinkMicId(): String? {
        return window.linkMicId
    }

    override fun getLogicPos(): Int? {
        return window.logicPos
    }

    override fun getSoundWaveBorderV2(): View? {
        return soundWaveBorderView
    }

    override fun getUiPos(): Int? {
        return window.uiPos
    }

    override fun getUid(): Long? {
        return LinkMicUtils.getCurrentUserId()
    }

    override fun getUserId(): Long? {
        return LinkMicUtils.getCurrentUserId()
    }

    override fun getVideoMute(): Boolean? {
        val holder = mDataHolder
        if (holder != null) {
            return holder.isVideoMuted(getLinkMicId())
        }
        return null
    }

    override fun getW(): Int {
        return width
    }

    /**
     * Reports the parent container's left edge, and -1 when the view is not inside a ViewGroup.
     * getPositionY does the same with the top edge.
     */
    override fun getPositionX(): Int {
        val parentView = parent
        if (parentView is ViewGroup) {
            return parentView.left
        }
        return -1
    }

    override fun getPositionY(): Int {
        val parentView = parent
        if (parentView is ViewGroup) {
            return parentView.top
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        return false
    }

    /**
     * Binds the presenter, then runs the first state pass. The order is pause layout, then video
     * state, then avatar layout, then mask init. Next it registers all DataChannel observers with
     * this view as the owner, subscribes to sound-wave changes, applies RTL direction, and
     * publishes itself as the touch handler. It finally binds the pause helper and observes the
     * sticky host-tag info, which replays the last value. Everything registered here is undone in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
        presenter?.updateState()

        val currentLayoutType = MultiGuestManager.getCurrentLayoutType()
        val controller = LiveInteractServices.getMultiGuestV3Service().linkRoomController
        // The pause layout and initial pause check are skipped only when there is exactly one link
        // and the layout is FLOATING, GRID or NORMAL. A missing controller counts as zero links,
        // so the check runs. A video or player status of 2 starts in pause.
        if ((controller?.linkCount ?: 0) - 1 != 0 ||
            currentLayoutType != LayoutMode7.FLOATING && currentLayoutType != LayoutMode7.GRID && currentLayoutType != LayoutMode7.NORMAL
        ) {
            updatePauseLayout()
            if (mDataHolder!!.getVideoStatus(getWindowLinkMicId()) == 2 ||
                mDataHolder!!.getPlayerStatus(getWindowLinkMicId()) == 2
            ) {
                switchPauseStatus("onAttachedToWindow", true)
            }
        }

        switchAnchorVideo(isVideoEnabled())
        adjustAnchorLayout()
        initMaskState()

        mDataChannel?.let { channel ->
            channel.observe(AnchorOpenCameraEvent::class.java, this, AwS575S0100000_13(this, 941))
            channel.observe(MultiLiveUserMediaEvent::class.java, this, AwS575S0100000_13(this, 942))
            channel.observe(BaseSingleTapEvent::class.java, this, AwS575S0100000_13(this, 943))
            channel.observe(PlayerPauseLiveForMaskEvent::class.java, this, AwS575S0100000_13(this, 944))
            channel.observe(MultiGuestStartPlayAdEvent::class.java, this, AwS575S0100000_13(this, 945))
            channel.observe(MultiGuestStopPlayAdEvent::class.java, this, AwS575S0100000_13(this, 946))
            channel.observe(MultiGuestAudienceStartPlayAdEvent::class.java, this, AwS575S0100000_13(this, 947))
            channel.observe(MultiGuestAudienceStopPlayAdEvent::class.java, this, AwS575S0100000_13(this, 948))
            channel.observe(LinkReceiveEnlargeMessageEvent::class.java, this, AwS575S0100000_13(this, 949))
            channel.observe(ZoomedPositionsUpdateEvent::class.java, this, AwS575S0100000_13(this, 939))
        }

        val linkMicId = getLinkMicId()
        if (linkMicId != null) {
            val subject = BizSpotInfoCenterHelper.get()?.getSubject(linkMicId)?.soundWaveEffectSubject
            if (subject != null) {
                // Each emission runs the side effect for this linkMicId. The subscription delivers
                // on the main thread, logs errors, and is kept in disposableBag until detach.
                val observable = subject.asObservable().doOnNext(AfS46S1100000_13(this, linkMicId, 6))
                val subscription = RxLogExt.withErrorLog(
                    ObservableWrapper(observable), "MultiGuestV3AnchorMask",
                    "anchor addVoiceWaveEffectChangedListener"
                ).observeOnMain().subscribe()
                disposableBag.add(subscription)
            }
        }

        hostTagTvFromXml?.setTextSize(11.0f)

        if (DisplayUtils3.isRtl()) {
            hostTagTvFromXml?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            hostTagTvFromXml?.textDirection = View.TEXT_DIRECTION_RTL
            rootViewFromXml?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            rootViewFromXml?.textDirection = View.TEXT_DIRECTION_RTL
        }

        // Publishing this view lets other components route anchor-mask touches to it. Detach
        // resets the entry to null so no stale view is left in the channel.
        mDataChannel?.set(MultiGuestAnchorMaskTouchEventChannel::class.java, this)

        val handler = GiftExpressionHelper2(context, window, mDataChannel)
        pauseHandler = handler
        handler.bind(this)

        mDataChannel?.observeSticky(HostTagDisPlayInfoReadyEvent::class.java, this, AwS575S0100000_13(this, 940))

        if (ZoomFeatureGate2.isZoomEnabled(LinkMicUtils.isAnchor())) {
            refreshHostTag()
        }

        if (RoundedCornerHelper.isRoundedCornerEnabled()) {
            RoundedCornerHelper.applyBorder(
                anchorVoiceVolumeBorderFromXml,
                ThemeUtils2.resolveColor(R.attr.fn1, context),
                DimensionUtils2.toPx(DpConverter2.dp(1.5)),
                window.cornerRadius
            )
        }
    }

    /**
     * Releases resources in roughly the reverse order of attach. That covers the wave handler, the
     * ad player and its view (announced with an ad-stop event), the presenter, channel and global
     * observers, the touch-handler entry, the rounded background and the pause helper. Resetting
     * the host-tag flags forces a full re-render on the next attach. super is called last, so the
     * view is still attached during cleanup.
     */
    override fun onDetachedFromWindow() {
        talkVolumeWaveHandler.release()
        TranslationConfig2.logInfo("MultiGuestV3AnchorMask", "stopAdByDetach")
        adHandler?.stop()
        adHandler = null
        adRenderView?.let { LinkMicUtils.removeFromParent(it) }
        adRenderView = null
        mDataChannel?.post(MultiGuestAdStopEvent::class.java)
        presenter?.detachView()
        mDataChannel?.removeObservers(this)
        mDataChannel?.set(MultiGuestAnchorMaskTouchEventChannel::class.java, null)
        maskAttachCallback.detach(roundCornerBgView, this)
        pauseHandler?.unbind()
        DataChannelGlobal.INSTANCE.removeObservers(this)
        isHostTagBound = false
        isHostTagRendered = false
        disposableBag.clear()
        super.onDetachedFromWindow()
    }

    /**
     * In the zoom-panel floating-guest business, every event is consumed so that the gesture's
     * later events reach this view. On ACTION_UP (1), the anchor opens the user list. In other
     * businesses, touches pass through.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (MultiGuestManager.getCurrentBusinessType() == LayoutBusinessType.ZOOM_PANEL_FLOAT_GUEST) {
            if (event != null && event.action == 1 && LinkMicUtils.isAnchor()) {
                mDataChannel?.post(ShowUserListDialog::class.java)
            }
            return true
        }
        return false
    }

    override fun setSoundWaveBorderV2(view: View?) {
        soundWaveBorderView = view
    }

    override fun setVisibility(visible: Boolean) {
    }

    override fun updateTicket(amount: Long, displayText: String?) {
    }

    override fun updateTicket(uid: String?, amount: Long, displayText: String?) {
    }

    override fun updateTicketByComponent(amount: Long, component: Int) {
    }

    override fun updateTicketStyleByComponent(style: TicketStyle?) {
    }

    /**
     * The host tag is refreshed first, on every call. The nickname is handled only when the
     * setting is on, a user is given and the layout is not NORMAL. It is hidden in a single-window
     * zoom layout.
     */
    override fun updateUserInfo(user: User?) {
        refreshHostTag()
        val currentLayoutMode = MultiGuestManager.getCurrentLayoutType()

        if (!LinkMicEnableShowUserNameOnMicviewSetting.isEnable()) {
            return
        }
        if (user == null || currentLayoutMode == LayoutMode7.NORMAL) {
            return
        }

        if (ZoomFeatureGate2.isZoomEnabled(LinkMicUtils.isAnchor()) && isSingleWindowLayout()) {
            ViewHider.hide(networkNicknameContainerFromXml)
            return
        }

        // Grid layouts with several windows or an enlarged seat always show the full nickname.
        var showFullNickname = currentLayoutMode == LayoutMode7.GRID_FIX
        if (!showFullNickname && currentLayoutMode == LayoutMode7.GRID) {
            val allLayoutWindows = LiveInteractServices.getMultiGuestV3Service().linkRoomController
                ?.linkRoomState?.layoutConfig?.allLayoutWindows
            if (allLayoutWindows != null && allLayoutWindows.size >= 2) {
                showFullNickname = true
            } else {
                val holder = mDataHolder
                if (holder != null && holder.enlargedCount > 0) {
                    showFullNickname = true
                }
            }
        }

        if (!showFullNickname) {
            if (currentLayoutMode != LayoutMode7.FLOATING && currentLayoutMode != LayoutMode7.FLOATING_FIX) {
                ViewHider.hide(networkNicknameContainerFromXml)
                return
            }
            // Floating layouts take a smaller font in narrow windows: 10 at a width of at least
            // 64dp, otherwise 8. Under the zoom gate, the nickname is shown on every window except
            // the largest. Without the gate, it is shown only while zoom is active or has a
            // target.
            val layoutParams = window.container.layoutParams
            if ((layoutParams?.width ?: 0) >= DisplayUtils3.dpToPx(64.0f).toInt()) {
                nickNameFromXml?.setTextSize(10.0f)
            } else {
                nickNameFromXml?.setTextSize(8.0f)
            }
            if (ZoomFeatureGate2.isZoomEnabled(LinkMicUtils.isAnchor())) {
                if (!isLargestWindow()) {
                    ViewVisibility4.setVisibilityValue(0, networkNicknameContainerFromXml)
                    nickNameFromXml!!.setText(UserNameFormatter.format(user))
                    applyNicknameLayout()
                    return
                }
                ViewHider.hide(networkNicknameContainerFromXml)
                return
            }
            if (!ViewUtils.isTrue(zoomService?.isZoomActive())) {
                if (zoomService?.zoomTarget == null) {
                    ViewHider.hide(networkNicknameContainerFromXml)
                    return
                }
            }
            ViewVisibility4.setVisibilityValue(0, networkNicknameContainerFromXml)
            nickNameFromXml!!.setText(UserNameFormatter.format(user))
            applyNicknameLayout()
            return
        }

        // The full nickname uses sizes 11 and 9, with the same 64dp width threshold as the
        // floating case.
        ViewVisibility4.setVisibilityValue(0, networkNicknameContainerFromXml)
        nickNameFromXml!!.setText(UserNameFormatter.format(user))
        applyNicknameLayout()
        val layoutParams = window.container.layoutParams
        if ((layoutParams?.width ?: 0) >= DisplayUtils3.dpToPx(64.0f).toInt()) {
            nickNameFromXml?.setTextSize(11.0f)
        } else {
            nickNameFromXml?.setTextSize(9.0f)
        }
    }

    override fun onVideoMuteChanged(isVideoMuted: Boolean) {
        switchAnchorVideo(!isVideoMuted)
    }

    override fun onTimeUpdate(time: Long) {
    }

    override fun getWindowLinkMicId(): String? {
        return window.linkMicId
    }

    /**
     * Repeated calls with the same state return immediately. Entering pause on the primary window
     * first checks for guests. Without any guests in a FLOATING, GRID or NORMAL layout, the method
     * returns before changing any views. Note that isPaused and the status-bar event were already
     * updated by then. Leaving pause fades out a visible panel and restores the video state.
     */
    override fun switchPauseStatus(source: String, isPaused: Boolean) {
        TranslationConfig2.logWarn("MultiGuestV3AnchorMask", "switchPauseStatus source:$source isPaused:$isPaused")
        if (this.isPaused == isPaused) {
            return
        }
        this.isPaused = isPaused
        setStatusBarVisible(isPaused)
        if (isPaused) {
            if (isPrimaryWindow) {
                // "Other seats" means at least two seats or linked windows of the counted kinds,
                // because the primary window itself is one of them. For example, a single matching
                // seat gives 1 - 1 = 0, which means no other seats.
                val hasOtherSeats: Boolean = if (LinkLayoutGate.isEnabled()) {
                    val seats = LinkLayoutManager.getInstance().layoutState.seats
                    seats.filter { it.posIdentity?.type == 1 || it.posIdentity?.type == 2 }.size - 1 > 0
                } else {
                    val controller = LiveInteractServices.getMultiGuestV3Service().linkRoomController
                    if (controller == null) {
                        false
                    } else {
                        val allLayoutWindows = controller.linkRoomState?.layoutConfig?.allLayoutWindows
                        (allLayoutWindows?.filter { it.linkMicId != null }?.size ?: 0) - 1 > 0
                    }
                }
                val posIdentities = LiveInteractServices.getMultiGuestV3Service().linkRoomController?.posIdentities
                val guestNum = posIdentities?.count { it.type == 1 || it.type == 2 } ?: 0
                // The pause-view event is posted only when guests exist.
                if (!hasOtherSeats && guestNum <= 0) {
                    val layoutType = MultiGuestManager.getCurrentLayoutType()
                    if (layoutType == LayoutMode7.FLOATING || layoutType == LayoutMode7.GRID || layoutType == LayoutMode7.NORMAL) {
                        TranslationConfig2.logDebug("MultiGuestV3AnchorMask", "no Guest")
                        return
                    }
                } else {
                    mDataChannel?.post(MultiGuestPauseViewShowEvent::class.java)
                    TranslationConfig2.logDebug("MultiGuestV3AnchorMask", "hasGuestNum, $guestNum")
                }
            }
            updateVoiceWaveVisibility("PauseStatus", false)
            // The stub can be inflated only once. A later pause throws inside inflate before any
            // assignment, so the catch runs and the views found on the first pause stay in their
            // fields.
            try {
                val stub = pauseViewStub
                val view: View?
                val imageView: GiftIconView?
                if (stub != null) {
                    view = stub.inflate()
                    imageView = view?.findViewById(R.id.asd)
                } else {
                    view = null
                    imageView = null
                }
                anchorPauseImageView = imageView
                anchorPauseContainer = view?.findViewById(R.id.asc)
                anchorPauseMainText = view?.findViewById(R.id.asf)
                anchorPauseSecondText = view?.findViewById(R.id.asg)
            } catch (e: Throwable) {
                pauseViewStub?.let { ViewVisibility4.setVisibilityValue(0, it) }
            }
            updatePauseLayout()
            val pauseImageView = anchorPauseImageView
            if (pauseImageView != null) {
                val config = ResourceImageConfig()
                config.view = pauseImageView
                config.resourcePath = ResourceManager.getResourcePath("tiktok_live_watch_resource", "tiktok_live_watch_resource_normal_1")
                if (MultiGuestIconResourceOptSetting.isEnable()) {
                    config.fileName = "ttlive_pause_live_coffee_cup.png"
                } else {
                    config.fileName = "ttlive_pause_live_anim.webp"
                }
                config.autoPlay = true
                ResourceImageLoader.load(config)
            }
            updateMuteVideoBackground()
            onlinePlayerAvatarFromXml?.let { ViewHider.hide(it) }
            anchorPauseContainer?.let { ViewVisibility4.setVisibilityValue(0, it) }
            setVoiceBorderVisible(false)
            pauseAlphaInAnimation?.start()
            return
        }
        // The fade-out runs only if the panel is currently visible, so the animation is not
        // started on a hidden panel.
        val container = anchorPauseContainer
        if (container != null && ViewUtils.isVisible(container)) {
            pauseAlphaOutAnimation?.start()
        }
        switchAnchorVideo(isVideoEnabled())
    }

    override fun onPositionUpdate(position: Int) {
    }

    companion object {

        /**
         * Under the link-layout gate, the answer comes straight from the layout state. Otherwise
         * it returns true when the window list is unavailable, or the layout is NORMAL, or
         * FLOATING within the FLOAT business. GRID, GRID_FIX and FLOATING_FIX return true only
         * when no non-empty seat exists. Any other case returns false.
         */
        @JvmStatic
        fun isSingleWindowLayout(): Boolean {
            if (LinkLayoutGate.isEnabled()) {
                return LinkLayoutManager.getInstance().layoutState.isAnchorAlone()
            }
            val layoutType = MultiGuestManager.getCurrentLayoutType()
            val businessType = MultiGuestManager.getCurrentBusinessType()
            val allLayoutWindows = LiveInteractServices.getMultiGuestV3Service().linkRoomController
                ?.linkRoomState?.layoutConfig?.allLayoutWindows
            if (allLayoutWindows != null) {
                val size = allLayoutWindows.filter { !it.isEmptySeat() }.size
                if (layoutType != LayoutMode7.NORMAL &&
                    (layoutType != LayoutMode7.FLOATING || businessType != LayoutBusinessType.FLOAT) &&
                    (layoutType != LayoutMode7.GRID || size > 0) &&
                    (layoutType != LayoutMode7.GRID_FIX || size > 0) &&
                    (layoutType != LayoutMode7.FLOATING_FIX || size > 0)
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Builds tags such as "<biz value>_MultiGuestV3AnchorMask_461" from the call-site id.
         */
        @JvmStatic
        fun buildLogTag(id: Int): String {
            return "${LogBizType.BIZ.value}_MultiGuestV3AnchorMask_$id"
        }

        /**
         * Returns true only when the global channel holds display info whose hostType is greater
         * than 1. Missing info gives false.
         */
        @JvmStatic
        fun isHostTypeMulti(): Boolean {
            val global = DataChannelGlobal.INSTANCE
            if (global.get(DefaultDisplayInfoChannel::class.java) != null) {
                val info = global.get(DefaultDisplayInfoChannel::class.java) as HostDisplayResponse.DisplayInfo?
                if (info != null && info.hostType > 1L) {
                    return true
                }
            }
            return false
        }
    }
}
