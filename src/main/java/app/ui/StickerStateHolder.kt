/*
 * Shows a sticker with a live room preview in two modes: on the story edit page (initView with
 * isEdit true, isPostPage left true) and when the sticker is viewed in a story (bindStruct, which
 * clears isPostPage and then calls initView). initView inflates the layout, sizes the sticker
 * frame and creates the live play helper. Playback starts through realPlay, which is called
 * directly, from onRoomAvailable, or from the container's visibility and progress LiveData. Those
 * observers are registered in onAttachedToWindow against a private lifecycle that is moved to
 * ON_START there and to ON_DESTROY on detach. playerAdded, roomStruct and durationReported are the
 * shared state that keep playback and loading reports from repeating.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastToStoryAnchorCreateStreamSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkFeedPreviewAddMultiGuestParamsSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerViewModel
import com.ss.android.ugc.aweme.live.model.LiveShareStickerStruct
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.LiveShareStickerModel
import com.ss.android.ugc.tiktok.lite.R

class StickerStateHolder : BaseInteractStickerView<LiveShareStickerModel> {
    private var rootView: View? = null
    private var constraintLayout: ConstraintLayout? = null
    private var stickerFrame: FrameLayout? = null
    private var playerFrame: FrameLayout? = null
    private var ownerNameView: TuxTextView? = null
    private var footerView: View? = null
    private var coverView: View? = null
    private var hintText: TuxTextView? = null
    private var stickerView: LiveStickerEffectView? = null

    private var livePreview: LivePreviewWidgetApi? = null

    /**
     * Assigned only in bindStruct, with a null roomId becoming 0. On the edit page it stays null,
     * so fetchRoomInfo and stopPolling get null or 0 there.
     */
    private var roomId: Long? = null

    private var isLoaded: Boolean = false
    private var authorId: String? = null
    private var subscription: StickerSubscription? = null
    /**
     * Set just before play() in realPlay and cleared on a progress pause. Together with
     * isPlaying() it decides whether onRoomAvailable may start playback again.
     */
    private var playerAdded: Boolean = false

    private var shouldRecord: Boolean? = null
    /**
     * Set in initView when an edit-page model has no liveRoomStruct. It then reports the scene as
     * edit_page_draft, lets onRoomAvailable play the converted room and writes that room back into
     * modelHolder.
     */
    private var isNoRoomInfo: Boolean = false

    /**
     * Last room passed to realPlay. The visibility and resume observers replay it, and the
     * duration and page-show reports read its ids.
     */
    private var roomStruct: LiveRoomStruct? = null
    private var newRoomStruct: NewLiveRoomStruct? = null

    // true when the room is not a voice-only live
    var isVoiceLive: Boolean = false

    var isVisible = false

    private var loadingDots: LoadingDotsView? = null

    private var modelHolder: StickerModelHolder<LiveShareStickerModel>? = null

    private var hasPlayed: Boolean = false

    private var durationReported: Boolean = false

    // true on the edit page, false when the sticker is consumed in a story
    private var isPostPage: Boolean = true

    /**
     * Window duration is sent only while this is positive. It is reset to -1 after each send, so a
     * second call reports nothing.
     */
    private var enterTime: Long = -1L

    /**
     * Taken in initView. The loading-duration report measures from this moment to the first false
     * loading state.
     */
    private var viewCreateTime: Long = -1L

    /**
     * Owns the lifecycle that the LiveData observers below are bound to. It has to reach ON_START
     * before they receive values.
     */
    private val lifecycleHolder: LifecycleHost = LifecycleHost()

    private val viewModel: LiveShareStickerViewModel?

    constructor(config: StickerViewConfig, commonParam: InteractStickerContainerCommonParam) : super(0, config, null, commonParam) {
        // Both constructors set WRAP_CONTENT layout params and create the view model. The child
        // views stay null until initView runs, so the safe calls elsewhere do nothing before then.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        TrackInflate.track(this)
        this.layoutParams = params
        viewModel = LiveShareStickerViewModel()
    }

    constructor(context: Context) : super(0, 14, context, null) {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        TrackInflate.track(this)
        this.layoutParams = params
        viewModel = LiveShareStickerViewModel()
    }

    /**
     * Consume path (isEdit false): it needs stickerStruct with a non-zero roomId, or it returns
     * before startAnimation. Edit path: it plays immediately from the model's room when that room
     * has multi-stream data or the viewer is not the anchor; otherwise playback waits for
     * onRoomAvailable.
     */
    fun initView(isEdit: Boolean, model: LiveShareStickerModel? = null, stickerStruct: LiveShareStickerStruct? = null) {
        Logger.i(TAG, "initView")
        rootView = ViewHelper.inflate(ViewHelper.layoutInflaterFrom(context), R.layout.dlo, this, true)
        constraintLayout = rootView?.findViewById(R.id.mn8)
        stickerFrame = rootView?.findViewById(R.id.mnk)
        playerFrame = rootView?.findViewById(R.id.mnj)
        ownerNameView = rootView?.findViewById(R.id.mna)
        footerView = rootView?.findViewById(R.id.mn9)
        coverView = rootView?.findViewById(R.id.mnh)
        hintText = rootView?.findViewById(R.id.mni)
        loadingDots = rootView?.findViewById(R.id.mn_)
        stickerView = rootView?.findViewById(R.id.mpc)

        // Clips the sticker frame to the shape that TargetOutlineProvider gives it.
        stickerFrame?.apply {
            outlineProvider = TargetOutlineProvider(this, 5)
            clipToOutline = true
        }

        adjustSize()

        // Re-runs the sizing on every layout change, because the decor view size read in
        // adjustSize can be 0 on the first pass.
        this.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adjustSize()
        }
        loadingDots?.playAnimation()
        viewCreateTime = System.currentTimeMillis()
        livePreview = ServiceManager.get().getService(ILiveOuterService::class.java)
                .generateLivePlayHelper(LiveShareStickerCallback(this, model), LivePlayScene.SEARCH)

        if (!isEdit) {//消费态
            ownerNameView?.text = "@" + stickerStruct?.liveOwnerName
            rootView?.let {
                // Attaches a click listener with an empty body to the root in the consume scene.
                ViewHelper.setOnClickListener(View.OnClickListener { }, it)
            }
            Logger.i(TAG, "ConsumeScene, need to get room info...  owner name = ${stickerStruct?.liveOwnerName}, room id = ${stickerStruct?.roomId}")
            if (stickerStruct == null) {
                Logger.e(TAG, "ConsumeScene, roomid is null!!!")
                return
            } else if (stickerStruct.roomId == null || stickerStruct.roomId == 0L) {
                Logger.e(TAG, "ConsumeScene, roomid is null!!!")
                return
            }
        } else {//编辑
            ownerNameView?.text = "@" + model?.liveOwnerName
            val liveRoomStruct = model?.liveRoomStruct
            if (liveRoomStruct == null) {
                // With no room data, isAnchorSelf and getScene cannot match an anchor. The scene
                // falls to edit_page_draft until onRoomAvailable fills modelHolder.
                isNoRoomInfo = true
            } else {
                val roomId = liveRoomStruct.id.toString()
                val anchorId = liveRoomStruct.anchorId.toString()
                val guestCount = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveCore().getGuestCount()
                // The guest count is sent both as a 1/0 flag (anything above 0 gives 1) and as a
                // raw count.
                EventReporter.report(
                        "livesdk_multi_share_story_edit_page",
                        hashMapOf("room_id" to roomId, "anchor_id" to anchorId, "action_type" to "show",
                                "is_guest_connection" to if (guestCount > 0) "1" else "0",
                                "guest_cnt" to "$guestCount")
                )
                if (!liveRoomStruct.multiStreamData.isNullOrEmpty() || !isAnchorSelf()) {
                    realPlay(liveRoomStruct, null)
                }
            }
            // Guest mode on the preview is turned on only when room info exists and the live core
            // reports an active link mic.
            if (!isNoRoomInfo && ServiceManager.get().getService(ILiveOuterService::class.java).getLiveCore().isInLinkMic()) {
                livePreview?.setLiveGuest(true)
            }
        }
        stickerView?.startAnimation()
    }

    fun reportWindowDuration() {
        if (isPostPage) return
        // Also skips when enterTime was never set (still -1).
        if (enterTime <= 0) return
        val duration = System.currentTimeMillis() - enterTime
        LiveEventFactory.createEvent("livesdk_live_window_duration_v2").apply {
            putValue(duration, "real_duration")
            putValue(duration, "stay_duration")
            putValue(duration, "duration")
            putValue(roomStruct?.anchorId.toString(), "anchor_id")
            putValue(roomStruct?.id.toString(), "room_id")
            putValue(getEnterMethod(), "enter_method")
            putValue("story_live", "enter_from_merge")
            putValue(FollowStatusHelper.followStatus(roomStruct).toString(), "follow_status")
            if (LiveSdkFeedPreviewAddMultiGuestParamsSetting.isEnable()) {
                // The guest count defaults to 0 when any step of the nested settings chain is
                // null.
                putValue(roomStruct?.multiLiveUserSettings?.multiLiveUserApplySettings?.multiGuestLayoutInfo?.guestCnt?.toInt()
                        ?: 0, "guest_cnt")
            }
            send()
        }
        enterTime = -1
    }


    /**
     * isPostPage must be cleared before initView, so that initView and later scene checks treat
     * this as the consume scene. roomId and authorId are assigned only after initView has run.
     */
    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        isPostPage = false
        val liveShareStickerStruct = struct.liveShareStickerStruct
        initView(false, null, liveShareStickerStruct)
        roomId = struct.liveShareStickerStruct.roomId ?: 0L
        authorId = getInteractStickerContainerCommonParam()?.animator?.user?.uid ?: ""
        Logger.i(TAG, "initConsumeScene, authorId:${authorId} anchor name:${struct.liveShareStickerStruct.liveOwnerName}, roomId:${struct.liveShareStickerStruct.roomId}")
    }

    /**
     * True only when the setting is enabled, we are on the edit page and the model's anchorId
     * equals the current user id. On the consume side it is therefore always false.
     */
    fun isAnchorSelf(): Boolean {
        return BroadcastToStoryAnchorCreateStreamSetting.enable() &&
                isPostPage &&
                (modelHolder?.state)?.liveRoomStruct?.anchorId == UserService.getInstance().user().currentUserId
    }

    fun reportLoadingDuration(duration: Long, roomId: String, anchorId: String) {
        // Guards so that only the first call per instance sends the event. Later loading-state
        // changes are ignored.
        if (durationReported) return
        durationReported = true
        val scene = getScene()
        EventReporter.report(
                "livesdk_multi_story_loading_duration",
                hashMapOf("room_id" to roomId, "anchor_id" to anchorId,
                        "duration" to "$duration",
                        "scene" to scene)
        )
    }

    /**
     * Prefers the LiveRoomStruct and otherwise converts the NewLiveRoomStruct. If both are null it
     * logs and returns without changing any state.
     */
    fun realPlay(struct: LiveRoomStruct?, newRoomStruct: NewLiveRoomStruct?) {
        val roomStruct = struct ?: newRoomStruct?.roomStructConstructor() ?: run {
            Logger.e("LiveShareSticker", "Failed to realPlay， roomStruct: both liveRoomStruct and newLiveRoomStruct are null.")
            return
        }

        // Stored before the playerFrame check, so a later resume or visibility replay still has
        // the room even if this call could not play.
        this.roomStruct = roomStruct
        livePreview?.setParams(LivePlayParams(
                mergeFrom = "live_merge", enterMethod = "", event = "", followInfo = null,
                isShortTouch = false, enablePlayBackPreview = true))

        // Without the inflated player frame (initView not yet run) nothing plays and playerAdded
        // stays false.
        val playerFrame = playerFrame ?: return
        playerAdded = true
        livePreview?.setParams(LivePlayParams(mergeFrom = "story_live", enterMethod = getEnterMethod(), event = null))
        livePreview?.play(source = AutoPlayScrollListener2.playSource, struct = roomStruct,
                parentView = playerFrame, isResume = false, windowListener = null,
                eventString = "", isVoicePlay = false, onVolumeChangeListener = null)
    }

    /**
     * A non-null struct plays directly, subject to checkPlayable. Otherwise the room is converted
     * and played only in the consume scene, the draft case or the anchor-self case. Both paths
     * require playerAdded false and isPlaying() returning false, so a null livePreview never
     * starts playback.
     */
    fun onRoomAvailable(room: Room?, struct: LiveRoomStruct?) {
        if (struct != null) {
            Logger.i(TAG, "onObserver , showLivingView")
            if (!checkPlayable()) return

            if (!playerAdded && livePreview?.isPlaying() == false) {
                realPlay(struct, null)
            } else {
                Logger.w(TAG, "onObserver , showLivingView, but current viewHolder already playing, owner name = ${getOwnerName()}, addedPlayer = $playerAdded, playing = ${livePreview?.isPlaying()}")
            }
            return
        }
        isVoiceLive = room?.streamType != LiveMode.LIVE_VOICE
        if (!isPostPage || isNoRoomInfo || isAnchorSelf()) {
            Logger.i(TAG, "on room available , showLivingView")
            if (!checkPlayable()) return
            if (!playerAdded && livePreview?.isPlaying() == false) {
                val roomStruct = LiveShareRoomConverter.convertRoom(room)
                roomStruct?.also {
                    if (isNoRoomInfo) {
                        // Writes the converted room back into the model holder, so getScene and
                        // isAnchorSelf can see the anchor from now on.
                        modelHolder?.update({
                            liveRoomStruct = it.roomStructConstructor()
                        }, true)
                    }
                    realPlay(null, it)
                }
            } else {
                Logger.w(TAG, "showLivingView, but current viewHolder already playing, owner name = ${getOwnerName()}, addedPlayer = $playerAdded, playing = ${livePreview?.isPlaying()}")
            }
        }
    }

    /**
     * A null visibility value or a null progress value counts as playable. Only an explicit false
     * visibility, or a progress value of 2 (the code's pause state), blocks playback.
     */
    fun checkPlayable(): Boolean {
        val owneName = getOwnerName()
        val isViewHide = getInteractStickerContainerCommonParam()
                ?.visibleLiveData
                ?.let { it.value == false } ?: false
        if (isViewHide) {
            Logger.e(TAG, "showLivingView stateCheck, but current viewHolder not selected, owner name = $owneName")
            return false
        }
        val isViewPause = getInteractStickerContainerCommonParam()?.progressLiveData
                ?.let { liveData ->
                    liveData.value?.let {
                        it == 2
                    }
                } ?: false
        if (isViewPause) {
            Logger.e(TAG, "showLivingView stateCheck, but current viewHolder on pause, owner name = $owneName")
            return false
        }
        return true
    }

    /**
     * Worked example, portrait 1080x2340: tW = 1080*0.68 = 734.4 and tH = 734.4*475/266 ≈ 1311.4,
     * which applies as 734x1311. Landscape 2340x1080 gives tH = 734.4 and tW ≈ 411.3. With no
     * activity or a zero decor size, the fallback of 266x475 dp is portrait.
     */
    fun adjustSize() {
        val activity = context.findActivity()
        var sW = activity?.window?.decorView?.width?.takeUnless { it == 0 } ?: DimenUtils.dp2px(266.0, context)
        var sH = activity?.window?.decorView?.height?.takeUnless { it == 0 } ?: DimenUtils.dp2px(475.0, context)
        if (sW > sH) { // 横屏，用高度计算
            val tH = sH * 0.68f
            val tW = tH * 266 / 475
            resizeSticker(sW, sH, tW, tH)
        } else { // 竖屏，用宽度计算
            val tW = sW * 0.68f
            val tH = tW * 475 / 266
            resizeSticker(sW, sH, tW, tH)
        }
    }

    /**
     * Unlike isAnchorSelf, the anchor check here does not look at the broadcast setting. Guest
     * mode is checked only when the viewer is not the anchor.
     */
    private fun getScene() = if (isPostPage) {
        if (isNoRoomInfo) {
            "edit_page_draft"
        } else {
            val isSelf = (modelHolder?.state)?.liveRoomStruct?.anchorId ==
                UserService.getInstance().user().currentUserId
            if (isSelf) {
                "edit_page_anchor"
            } else if (ServiceManager.get().getService(ILiveOuterService::class.java).getLiveCore().isGuestMode()) {
                "edit_page_guest"
            } else {
                "edit_page_audience"
            }
        }
    } else {
        "story"
    }

    /**
     * Clones the current constraints, overrides only the sticker frame's width and height
     * (truncated to Int), and applies them back. All other constraints in the layout are kept.
     */
    private fun resizeSticker(sW: Int, sH: Int, tW: Float, tH: Float) {
        Logger.i(TAG, "sW:$sW, sH:$sH tW:$tW tH:$tH")
        stickerFrame?.also {
            val constraintSet = StickerConstraintSet().apply {
                clone(constraintLayout)
                constrainWidth(it.id, tW.toInt())
                constrainHeight(it.id, tH.toInt())
            }
            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun getEnterFrom(): String {
        return getInteractStickerContainerCommonParam()?.animator?.enterInfo?.enterFrom
                ?: "homepage_hot"
    }

    private fun getEnterPosition(): String {
        return getInteractStickerContainerCommonParam()?.animator?.enterInfo?.enterPosition
                ?: "feed"
    }

    /**
     * With no enter info both parts fall back to their defaults, giving homepage_hot+feed.
     */
    fun getEnterMethod(): String {
        return "${getEnterFrom()}+${getEnterPosition()}"
    }

    /**
     * The edit page reads the name from the model holder; the consume scene reads it from the
     * bound struct.
     */
    private fun getOwnerName(): String? {
        if (isPostPage) {
            return modelHolder?.state?.liveOwnerName
        } else {
            return struct?.liveShareStickerStruct?.liveOwnerName
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moves the lifecycle to ON_START before observing, so the LiveData observers below are
        // active and get the current values at once.
        lifecycleHolder.lifecycleRegistry.run {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        val ownerName = getOwnerName()
        Logger.i(TAG, "initObserver，ownerName: $ownerName")
        BooleanHolder().apply {
            // Reports loading time once, when loading first turns false, with an empty anchor id.
            // For example, a view created at t=1000 ms that finishes at t=1850 ms reports 850.
            viewModel?.loadingState?.observe(lifecycleHolder, Observer<Boolean> { value ->
                if (value == false && !durationReported) {
                    val duration = System.currentTimeMillis() - viewCreateTime
                    reportLoadingDuration(duration, (roomId ?: 0L).toString(), "")
                }
            })
        }

        getInteractStickerContainerCommonParam()
                ?.visibleLiveData
                ?.observe(lifecycleHolder, Observer<Boolean> { visible ->
                    if (visible == true) {
                        Logger.i(TAG, "---visibleLiveData, onReady, owner name = $ownerName")
                        // A visible container replays the stored room. realPlay returns at once if
                        // no room has been stored yet.
                        realPlay(roomStruct, newRoomStruct)
                    }
                })

        getInteractStickerContainerCommonParam()
                ?.progressLiveData
                ?.observe(lifecycleHolder, Observer<Int> {
                    if (it == 1) {
                        Logger.i(TAG, "---progressLiveData, onResume, owner name = $ownerName")
                        realPlay(roomStruct, newRoomStruct)
                    } else if (it == 2) {
                        // On pause the player is paused and playerAdded is cleared, so a later
                        // resume or onRoomAvailable can start it again.
                        livePreview?.onPause()
                        playerAdded = false
                        isVisible = false
                        Logger.i(TAG, "---progressLiveData, onPause, owner name = $ownerName")
                    }
                })

        // Started after the observers are registered, so loading-state changes from this fetch
        // reach the duration observer.
        viewModel?.fetchRoomInfo(roomId, getOwnerName(), false, null)

        stickerView?.startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only when a subscription exists: it is disposed and a page-show event is sent, with card
        // state 0 when no card controller is available.
        subscription?.run {
            dispose()
            val room = roomId?.toString()
            val anchor = roomStruct?.anchorId?.toString()
            val author = authorId
            val followStatus = shouldRecord == true
            val showState = livePreview?.getCardController()?.getState() ?: 0
            LiveShareEventHelper.reportPageShow(showState, room, anchor, author, "page_show", followStatus)
        }
        Logger.i(TAG, "onDetachedFromWindow, owner name = ${roomStruct?.owner?.nickname}, roomId: $roomId")
        // ON_DESTROY detaches every observer registered in onAttachedToWindow. That must happen
        // before the player is released, so no replay follows the release.
        lifecycleHolder.lifecycleRegistry.run {
            handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        viewModel?.stopPolling(roomId ?: 0L, getOwnerName())
        livePreview?.release(eventString = null, playOnly = true)
        stickerView?.reset()
    }

    companion object {
        private const val TAG = "LiveShareSticker"
    }
}
