/*
 * Drives the share button of the live room toolbar: it builds and opens the share panel, shows
 * guide bubbles, tooltips and red dots around the button, and sends click and show events.
 * onPanelOpen reads the room, anchor flag and views from the DataChannel and registers observers,
 * message listeners, delayed tooltips and the repost bubble. onPanelClose undoes each of these
 * registrations. A tap goes through onClick, which picks one of the repost bubble, the story
 * learning sheet, the repost guide or startShare, which builds the share parameters and shows a
 * sheet or a dialog. Message callbacks and the icon helpers share the shareSelected,
 * isBubbleVisible and text view fields.
 */
package app.ui

import Y.ARunnableS46S0300000_6
import Y.ARunnableS72S0200000_6
import Y.AObjectS287S0200000_6
import Y.AObjectS304S0200000_6
import Y.AObjectS334S0100000_6
import Y.AObjectS368S0100000_6
import Y.AfS108S0000000_6
import Y.AfS108S0300000_6
import Y.AfS57S0400000_6
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.CommentSendSuccessEvent
import com.bytedance.android.live.LiveToStoryClickPublishEvent
import com.bytedance.android.live.LiveToStoryLearningPageClickEvent
import com.bytedance.android.live.OpenSharePanelChannel
import com.bytedance.android.live.ShowTestTooltipEvent
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.broadcast.BroadcastSchemaOpenPanelEvent
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.design.view.sheet.SheetOptions
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.MultiGuestGuestShowSharePanelEvent
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.live.toolbar.BroadcastToolbarLoadEvent
import com.bytedance.android.live.toolbar.BroadcastToolbarUnloadEvent
import com.bytedance.android.live.toolbar.IToolbarService
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.live.uikit.reddot.dismissRedDot
import com.bytedance.android.live.uikit.reddot.isRedDotShowing
import com.bytedance.android.live.uikit.reddot.setRedDotId
import com.bytedance.android.live.uikit.reddot.setRedDotShown
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.comp.api.game.service.IGameService
import com.bytedance.android.livesdk.dataChannel.AdminPermissionUpdateChannel
import com.bytedance.android.livesdk.dataChannel.AudienceRefreshGamePointsRedDot
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.RoomShareCountChannel
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastShareLiveToStorySetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostSuggestionTooltipSetting
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarIconStyleOptimize
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarNoTitleShareCountEnable
import com.bytedance.android.livesdk.livesetting.other.LiveToolbarUIConfigOpt
import com.bytedance.android.livesdk.livesetting.other.LiveU18HiddenCountSetting
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.performance.LiveBroadcastLiveLogOpt
import com.bytedance.android.livesdk.livesetting.performance.LivePlayActivityLeaksOptSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveReportViolationPreloadSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostNewAwarenessStoreSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostProduceConfig
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveRepostStrategyV2Config
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveTooltipAlogSetting
import com.bytedance.android.livesdk.model.PromoteInfo
import com.bytedance.android.livesdk.model.message.RoomUserSeqMessage
import com.bytedance.android.livesdk.model.message.ShareGuideMessage
import com.bytedance.android.livesdk.share.LiveShareDialog
import com.bytedance.android.livesdk.sheet.LiveRepostGuideFragment
import com.bytedance.android.livesdk.story.LiveShareToStoryLearningFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.bytedance.android.livesdkapi.host.IHostSetting
import com.bytedance.android.livesdkapi.host.IHostShare
import com.bytedance.android.livesdkapi.host.IHostStoryService
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.keva.Keva
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tux.business.base.GlobalHookDialogFragment
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS217S0300000_6
import viewcompat.ViewTouchHelper

/**
 * Share button of the live room toolbar.
 */
class ShareToolbarButton(
    var activity: HostActivity?,
    var context: Context?,
    val liveMode: LiveMode,
    var lifecycleOwner: LifecycleOwner?,
) : ToolbarCallback,
    OnMessageListener {

    /**
     * Set in onPanelOpen. Methods that dereference it with !! (updateGamePointsRedDot,
     * setDefaultIconView) work only between onPanelOpen and onPanelClose.
     */
    var toolbarView: ToolbarView? = null
    /**
     * Set to false on panel open and by resetIconState. While true, onClick sends the platform and
     * anchor share events and clears animations, and a RoomUserSeqMessage above 100 clears the
     * animation.
     */
    var shareSelected = false
    /**
     * Platform name filled in by showShareGuideAnim from the host's share resource. It is "" when
     * the host returns an empty name and null after resetIconState.
     */
    var sharePlatform: String? = null
    /**
     * Read from UserIsAnchorChannel on each panel open. It selects the anchor or audience branch
     * of nearly every method here.
     */
    var isAnchor = false
    var room: Room? = null
    /**
     * Cancelled in clearAnimations and again in onPanelClose.
     */
    var animatorSet: AnimatorSet? = null
    var pulseAnimator: ObjectAnimator? = null
    var dataChannel: DataChannel? = null
    /**
     * Message manager taken from the DataChannel only when the button sits on the bar, not in the
     * more menu. onPanelClose removes this listener from it.
     */
    var messageManager: IMessageManager? = null
    /**
     * Icon view found by id on panel open. clearAnimations and resetIconState dereference it with
     * !!, so the view must exist in the toolbar layout.
     */
    var shareIcon: LiveIconView? = null
    /**
     * Last share dialog or sheet shown by startShare. A new share first dismisses it if it is
     * still showing.
     */
    var shareDialog: GlobalHookDialogFragment? = null
    var shareDialogCallback: ShareDialogCallback? = null
    /**
     * True when the toolbar widget reports SHARE as placed in the more menu. This changes the
     * initial anchor icon, skips the share count and message bindings, and sets the "position"
     * value in events.
     */
    var inMoreMenu = false
    var overlayTextIcon: BadgeView7? = null
    /**
     * Reset to 0 on each panel open. setDefaultIconView shows the overlay text icon only while
     * this is above 0.
     */
    var overlayShownCount = 0
    var shareShownCount = 0
    /**
     * Created anew on each panel open. onClick and restoreIconLayout use its guideArmed flag, and
     * onPanelClose detaches its handler, disposables and barrage registration.
     */
    var repostManager: LiveRepostManager? = null
    /**
     * Subscription disposed by cancelAnimation, which then nulls this field.
     */
    var iconDisposable: Disposable8? = null
    /**
     * Outline provider, scale type and clipToOutline that restoreIconLayout writes back onto
     * shareIcon.
     */
    var outlineProvider: ViewOutlineProvider? = null
    var scaleType: ImageView.ScaleType? = null
    /**
     * Created once and kept across panel opens. It is registered as the share guide bubble on each
     * open, and its tooltipInfo is consumed by one startShare call.
     */
    var tooltipHelper: ShareGuideTooltipHandler? = null
    /**
     * Holds the story guide ticker subscription. It is cleared in onPanelClose.
     */
    val disposables = DisposableBag()
    /**
     * True when FlagFalseStateN holds true. Text mode skips the standalone share text views and
     * the overlay handling in setDefaultIconView.
     */
    var isTextMode = false
    /**
     * When true, the next share panel is tagged with sourceWindow "guest_window". A successful
     * click resets it to false instead of dismissing the red dots.
     */
    var fromGuestWindow = false
    /**
     * Count view used in place of the icon on the second path of setDefaultIconView, added to the
     * frame with id xh4.
     */
    var altShareTextView: BaseCustomView? = null
    /**
     * Count view used in place of the icon on the first path of setDefaultIconView, added to the
     * toolbar content frame. onPanelClose detaches it.
     */
    var shareTextView: BaseCustomView? = null
    /**
     * Stops updateModeratorRedDots from binding the guessing game dot twice while its condition
     * stays true.
     */
    var guessingGameDotShown = false
    var guideTipsDotShown = false
    /**
     * One-shot switch. While true, the next onClick opens the story learning sheet instead of
     * sharing, then clears it.
     */
    var showStoryLearningGuide = false
    /**
     * While true, a tap goes to the repost manager and messages are ignored. restoreIconLayout
     * sets it back to false.
     */
    var isBubbleVisible = false
    var clipToOutline = false
    /**
     * Decides whether restoreIconLayout refreshes the LiveToolbarFrameLayout background or removes
     * it.
     */
    var useRoundedBackground = false
    /**
     * restoreIconLayout writes these sizes into shareIcon's layout params. They start at -2, the
     * platform value of ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    var originalWidth = -2
    var originalHeight = -2
    val taskQueue = ShapeOutlineProvider2(1)
    var hasSuggestion = false
    /**
     * When true, click events report enter_from "suggest_creator" instead of "icon".
     */
    var suggestCreator = false
    /**
     * Cancelled and nulled on every early return of startShare, so a failed share leaves no
     * pending task behind.
     */
    var pendingShareTask: PendingShareTask? = null
    /**
     * Delay, in milliseconds, before the admin voting tooltip is posted in onPanelOpen.
     */
    val behaviorDelay = LiveTooltipAlogSetting.getToolbarBehaviorDelay()
    /**
     * The setting is in seconds and is scaled to milliseconds. For example, a value of 3 gives
     * 3000 ms before the co-host suggestion check runs.
     */
    val tooltipDelayMs: Long = LiveCoHostSuggestionTooltipSetting.getTooltipDelay() * 1000L
    /**
     * Makes FrameLoadTimer record "share" once per open. onPanelClose resets it to false.
     */
    var shareTracked = false
    /**
     * Set by onLongClick. It is read and reset by reportShareClick, so only the next reported
     * click is tagged "long_press".
     */
    var isLongPress = false
    var toolbarFrame: FrameLayout? = null
    var showEngagement = true

    companion object {
        /**
         * Id passed to IInteractService.shouldShowTooltip in enqueueCoHostSuggestion.
         */
        const val COHOST_SUGGESTION_ID = 0x11L
    }

    /**
     * Binds the button to a newly opened toolbar panel. It resets per-panel counters, reads the
     * room and roles, picks the icon, registers observers by role, sends the anchor show event,
     * runs the repost bubble frequency checks, and schedules tooltips and the story guide ticker.
     * onPanelClose must undo each registration made here.
     */
    override fun onPanelOpen(toolbarView: ToolbarView, dataChannel: DataChannel) {
        this.dataChannel = dataChannel
        this.toolbarView = toolbarView
        // Counters start from zero for each panel, so overlay visibility does not carry over from
        // an earlier room.
        overlayShownCount = 0
        shareShownCount = 0
        // The cast to a non-null Boolean needs UserIsAnchorChannel to hold a value; a missing
        // value throws here.
        isAnchor = dataChannel.get(UserIsAnchorChannel::class.java) as Boolean
        showEngagement = LiveU18HiddenCountSetting.showEngagementCount(isAnchor)
        // Comparing with true treats a missing value in FlagFalseStateN as false.
        isTextMode = true == dataChannel.get(FlagFalseStateN::class.java)
        room = dataChannel.get(RoomChannel::class.java) as Room?
        shareIcon = toolbarView.findViewById(R.id.xgx) as LiveIconView?
        dataChannel.post(
            BroadcastToolbarLoadEvent::class.java,
            ToolbarItem2.SHARE,
        )

        // Check if in more menu
        val service = ServiceLocator26.getService(IToolbarService::class.java)
        // A widget is created only to ask whether SHARE is placed in the more menu.
        val widget = service.createToolbarWidget(dataChannel)
        inMoreMenu = widget.isInMoreMenu(ToolbarItem2.SHARE)

        // Overlay text icon
        if (isTextMode || LiveToolbarUIConfigOpt.overlayTextOnTheShare()) {
            // Only looked up when the overlay can be used. Otherwise overlayTextIcon stays null
            // and setDefaultIconView skips it.
            overlayTextIcon = toolbarView.findViewById(R.id.xhk) as BadgeView7?
        }

        // Set initial icon
        if (isAnchor && (liveMode == LiveMode.THIRD_PARTY || inMoreMenu)) {
            // Anchors in third-party mode, or with SHARE in the more menu, get a fixed icon.
            // Everyone else gets the icon chosen by setDefaultIconView.
            shareIcon!!.setIcon(R.drawable.erp)
        } else {
            setDefaultIconView()
        }

        // Clears the selection left from a previous panel before new messages can arrive.
        shareSelected = false
        // The share count and room messages are bound only when the button is on the bar. In the
        // more menu, messageManager keeps its earlier value and onMessage is not registered here.
        if (!inMoreMenu) {
            // Observes the room share count, handled by an AObjectS334S0100000_6 bound to this
            // with case 127.
            dataChannel.observeValue(
                RoomShareCountChannel::class.java,
                lifecycleOwner,
                AObjectS334S0100000_6(this, 127),
            )

            val mgrKey = MessageManagerKey::class.java
            messageManager = dataChannel.get(mgrKey) as IMessageManager?

            messageManager?.let {
                // Share guide messages reach onMessage for every role. Sequence messages are added
                // only for anchors in VIDEO mode, because only that path clears the animation on a
                // high viewer total.
                it.addMessageListener(MessageType2.SHARE_GUIDE_MESSAGE.getIntType(), this)
                if (isAnchor && liveMode == LiveMode.VIDEO) {
                    messageManager?.addMessageListener(MessageType2.USER_SEQ.getIntType(), this)
                }
            }
        }

        // Audience-specific bindings
        if (!isAnchor) {
            // Audience branch. The subscriptions below are all scoped to this object or to the
            // lifecycle owner, and onPanelClose removes the DataChannel ones via
            // removeObservers(this).
            dataChannel.subscribe(
                MultiGuestGuestShowSharePanelEvent::class.java,
                this,
                AObjectS304S0200000_6(this, toolbarView, 5),
            )

            var owner = lifecycleOwner
            if (true == dataChannel.get(FlagFalseStateL::class.java) || LifecycleOwnerOpt.isEnabled()) {
                owner = lifecycleOwner
            }

            // The audience share red dot is bound to the view with id xhj only when FlagTrueStateC
            // is set.
            val audienceFlag = isAudienceFlagOn()
            if (audienceFlag) {
                bindRedDot(toolbarView.findViewById(R.id.xhj), owner, null, RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON, null)
            }

            // Binds the game points dot once now. The observer below repeats the check each time
            // AudienceRefreshGamePointsRedDot fires.
            updateGamePointsRedDot()

            dataChannel.observe(
                owner,
                AudienceRefreshGamePointsRedDot::class.java,
                AObjectS334S0100000_6(this, 129),
            )

            // observeAndNotify also delivers the current RoomUserChannel value at once, unlike the
            // plain observe calls around it.
            dataChannel.observeAndNotify(owner, RoomUserChannel::class.java, AObjectS334S0100000_6(this, 121))
            dataChannel.observe(owner, AdminPermissionUpdateChannel::class.java, AObjectS334S0100000_6(this, 122))
            dataChannel.observe(owner, LiveToStoryClickPublishEvent::class.java, AObjectS334S0100000_6(this, 123))
            dataChannel.observe(owner, LiveToStoryLearningPageClickEvent::class.java, AObjectS304S0200000_6(this, toolbarView, 6))
        } else {
            // Anchor branch. The schema event comes from the global channel, so onPanelClose
            // removes anchor observers from DataChannelGlobal as well.
            DataChannelGlobal.instance.observeGlobal(this, lifecycleOwner, BroadcastSchemaOpenPanelEvent::class.java, AObjectS334S0100000_6(this, 124))
            dataChannel.observe(lifecycleOwner, LiveToStoryClickPublishEvent::class.java, AObjectS334S0100000_6(this, 125))
            dataChannel.observe(lifecycleOwner, LiveToStoryLearningPageClickEvent::class.java, AObjectS304S0200000_6(this, toolbarView, 7))
            // Only anchors react to OpenSharePanelChannel through this button.
            dataChannel.observe(lifecycleOwner, OpenSharePanelChannel::class.java, AObjectS304S0200000_6(this, toolbarView, 10))
        }

        // Report
        if (isAnchor) {
            // The room is read again from the channel rather than from the room field, so the
            // event uses the current value.
            val currentRoom = this.dataChannel!!.get(RoomChannel::class.java) as Room?
            val showEvent = LiveEventCenter.createEvent("livesdk_anchor_share_show")
            showEvent.setDataChannelLogs(dataChannel)
            // The position reads "more" in the more menu and "detail_bottom_bar" on the bar.
            // have_red_dot is 1 only when the SHARE red dot is showing.
            showEvent.putValue(if (inMoreMenu) "more" else "detail_bottom_bar", "position")
            showEvent.putValue(if (LiveExtensions.isTrue(ToolbarItem2.SHARE.isRedDotShowing(dataChannel))) 1 else 0, "have_red_dot")
            if (currentRoom != null && currentRoom.existedTtlsGoods) {
                showEvent.putValue("1", "is_local_service_live")
            }
            showEvent.send()
        }

        // Guards the load time record so it is taken once per panel open, even if onPanelOpen runs
        // again before close.
        if (!shareTracked) {
            shareTracked = true
            FrameLoadTimer.record(this.dataChannel!!.get(RoomChannel::class.java) as Room?, "share")
        }

        // Repost manager
        repostManager = LiveRepostManager()
        repostManager!!.bubbleShowing = false
        repostManager!!.guideArmed = false

        // Repost bubble, limited per room, in total, per day and by a countdown
        run repostGuide@{
            // Only audience members in rooms that are not secret go through the repost bubble
            // checks.
            if (!isAnchor && !isSecretRoom()) {
                val manager = repostManager!!
                val currentRoom = this.dataChannel!!.get(RoomChannel::class.java) as Room?
                val owner = lifecycleOwner
                // Handler that the repost manager keeps as repostRunnable. onPanelClose sets that
                // reference back to null.
                val onBubbleShown = AObjectS368S0100000_6(this, 15)
                if (RepostAbility.isEnabled() && LiveRepostProduceConfig.config().repostBubbleShow) {
                    // Rooms that already showed the bubble are kept as strings in the manager's
                    // Keva store. When the room is null, repostRoomId stays null and the string
                    // "null" is looked up.
                    val shownRooms = manager.getStore().getStringSet("bubble_show_room_set", LinkedHashSet())
                    val now = System.currentTimeMillis()
                    var repostRoomId: Long? = null
                    // Under the awareness experiment, a room the user already reposted ends the
                    // checks at once.
                    if (LiveRepostNewAwarenessStoreSetting.hitExperiment()) {
                        if (currentRoom != null) {
                            if (currentRoom.reposted) {
                                Logger26.i("LiveRepostManager", "room already reposted")
                                return@repostGuide
                            }
                            repostRoomId = currentRoom.id
                        }
                    } else if (currentRoom != null) {
                        repostRoomId = currentRoom.id
                    }
                    if (shownRooms.contains(repostRoomId.toString())) {
                        Logger26.i("LiveRepostManager", "repostBubbleFrequencyControl: room already show")
                    } else {
                        // Persisted counters: lifetime shows, time of the last show, and the end
                        // of a cool-down. A countdown of -1 means none is set.
                        val totalCount = manager.getStore().getInt("repost_bubble_show_count", 0)
                        val lastShowTime = manager.getStore().getLong("last_bubble_show_time", 0L)
                        val countdownTime = manager.getStore().getLong("bubble_show_countdown_time", -1L)
                        // The checks run in order: room already shown, lifetime cap, running
                        // cool-down, then the daily cap. The first one that matches only logs and
                        // stops.
                        if (totalCount >= (manager.configLazy.value as LiveRepostStrategyV2Config.RepostConfig).maxCount) {
                            Logger26.i(
                                "LiveRepostManager",
                                "repostBubbleFrequencyControl: totalCount >= MAX_TOTAL_COUNT",
                            )
                        } else if (now < countdownTime) {
                            Logger26.i("LiveRepostManager", "repostBubbleFrequencyControl: countdown is going")
                        } else {
                            val dailyCount = manager.getStore().getInt("daily_count", 0)
                            // The daily cap applies only when the last show was on the same day as
                            // now. A new day passes with any stored daily_count.
                            if (DateUtils.isSameDay(lastShowTime, now) &&
                                dailyCount >= (manager.configLazy.value as LiveRepostStrategyV2Config.RepostConfig).maxDailyCount
                            ) {
                                Logger26.i(
                                    "LiveRepostManager",
                                    "repostBubbleFrequencyControl: dailyCount >= MAX_DAILY_COUNT",
                                )
                                if (countdownTime < 0L) {
                                    val keva: Keva = manager.getStore()
                                    val noRepostReturnDay = (manager.configLazy.value as LiveRepostStrategyV2Config.RepostConfig).noRepostReturnDay
                                    keva.storeLong(
                                        "bubble_show_countdown_time",
                                        System.currentTimeMillis() + TimeUnit.DAYS.toMillis(noRepostReturnDay.toLong()),
                                    )
                                }
                            } else {
                                // A positive stored countdown that has already passed is erased,
                                // so the next cap hit can start a new one.
                                if (countdownTime > 0L) {
                                    manager.getStore().erase("bubble_show_countdown_time")
                                }
                                // The manager keeps these view and channel references until
                                // onPanelClose nulls them.
                                manager.toolbarView = toolbarView
                                manager.dataChannel = dataChannel
                                manager.bubbleShowing = true
                                manager.repostRunnable = onBubbleShown
                                manager.room = currentRoom
                                if (currentRoom != null) {
                                    val roomOwner = currentRoom.owner
                                    // When the user follows the room owner, the bubble comes from
                                    // a single delayed emission after bubbleDelay ms on the main
                                    // thread. The barrage, timer and comment triggers below are
                                    // then skipped.
                                    if (roomOwner != null && roomOwner.isFollowing()) {
                                        manager.disposables.add(
                                            EventStream.just(1)
                                                .delay(
                                                    (manager.configLazy.value as LiveRepostStrategyV2Config.RepostConfig).bubbleDelay,
                                                    TimeUnit.MILLISECONDS,
                                                )
                                                .observeOn(MainScheduler.get())
                                                .subscribe(AfS108S0300000_6(dataChannel, manager, toolbarView, 11)),
                                        )
                                        return@repostGuide
                                    }
                                    // The manager is registered with the barrage controller only
                                    // when one exists and is both enabled and active. onPanelClose
                                    // unregisters it.
                                    val barrage = ServiceLocator26.getService(IBarrageService::class.java).getBarrageController(currentRoom.id)
                                    if (barrage != null && barrage.isEnabled() && barrage.isActive()) {
                                        barrage.register(manager)
                                    }
                                }
                                // A fallback trigger runs on the manager's handler after 60000 ms.
                                // onPanelClose clears that handler's callbacks.
                                ViewUtils5.postDelayed(
                                    60000L,
                                    manager.handlerLazy.value as Handler,
                                    ARunnableS46S0300000_6(manager, toolbarView, dataChannel, 11),
                                )
                                (UserService.getInstance().user().userStream().compose(LifecycleBinder.bind(owner)) as LifecycleStream)
                                    .subscribe(AfS57S0400000_6(manager, currentRoom, toolbarView, dataChannel, 4))
                                // A successful comment is another trigger, observed for the
                                // lifetime of the owner.
                                dataChannel.observe(
                                    owner,
                                    CommentSendSuccessEvent::class.java,
                                    AwS217S0300000_6(manager, toolbarView, dataChannel, 10),
                                )
                            }
                        }
                    }
                }
            }
        }

        // Tooltip for share guide
        if (tooltipHelper == null) {
            // The secret-room flag is fixed when the helper is first created and is not updated on
            // later opens.
            tooltipHelper = ShareGuideTooltipHandler(this.toolbarView, isSecretRoom())
        }
        val roomService = ServiceLocator26.getService(IRoomFunctionService::class.java)
        // Registered on every open under the share guide bubble key.
        roomService.registerGuide(dataChannel, GuideType4.SHARE_GUIDE_BUBBLE.getKey(), tooltipHelper)

        // Tooltip for admins with the voting function
        val userAttr = UserService.getInstance().user().currentUser.userAttr
        // Shown once to admins with the voting function, until SettingsHolder9.votingTooltipShown
        // is set, and posted after behaviorDelay ms.
        if (userAttr != null && userAttr.isAdmin && userAttr.hasVotingFunction && !SettingsHolder9.votingTooltipShown.get()) {
            val tooltip = GiftItemViewHolder(toolbarView.anchorView)
            tooltip.text = DisplayUtils3.getStringResource(R.string.w4g)!!
            tooltip.setIconAttr(R.attr.e1s)
            tooltip.layoutWaiter = ToolTipDismissListener()
            val mainHandler = MainHandler.get()
            val runnable = ARunnableS72S0200000_6(dataChannel, tooltip, 62)
            ViewUtils5.postDelayed(behaviorDelay.toLong(), mainHandler, runnable)
        }

        // Co-host suggestion
        if (!isAnchor && !CapsuleCounter.coHostSuggestionFlag.get()) {
            val mainHandler = MainHandler.get()
            val runnable = ARunnableS46S0300000_6(this, dataChannel, toolbarView, 12)
            ViewUtils5.postDelayed(tooltipDelayMs, mainHandler, runnable)
        }

        toolbarView.anchorView?.let {
            // Installs an accessibility delegate on the anchor view. onPanelClose removes it.
            ViewTouchHelper.setAccessibilityHelper(it, ShareAccessibilityDelegate(this, 3))
        }

        dataChannel.observe(lifecycleOwner, ShowTestTooltipEvent::class.java, AObjectS304S0200000_6(this, dataChannel, 12))

        // Story promote guide
        val storyService = ServiceLocator26.getService(IHostStoryService::class.java)
        // The story guide runs only when stories are enabled, the setting allows this role, and
        // the guide was not shown before. It then ticks once a minute on the main thread until
        // disposables is cleared.
        if (storyService.isStoryEnabled() && (BroadcastShareLiveToStorySetting.isAllEnable() || (!isAnchor && BroadcastShareLiveToStorySetting.isOnlyAudienceAndGuestEnable())) && !SettingsHolder9.storyGuideShown.get()) {

            disposables.add(
                ZoomStates.ticker.interval(1L, TimeUnit.MINUTES)
                    .observeOn(MainScheduler.get())
                    .subscribe(
                        AfS108S0000000_6(37),
                        ActionTask4(this, toolbarView, dataChannel, 1),
                    ),
            )
        }
    }

    /**
     * Reverses onPanelOpen. It hides the red dot view, removes the text views, stops animations,
     * removes listeners and observers, and detaches the repost manager. Under the leak setting it
     * also drops the activity, context, lifecycle owner, channel and view. After that, methods
     * that dereference these fields with !! need another onPanelOpen first.
     */
    override fun onPanelClose(toolbarView: ToolbarView, dataChannel: DataChannel) {
        if (this.toolbarView != null && (this.toolbarView!!.findViewById(R.id.xhj) != null)) {
            // Passes 8, the platform value of View.GONE, to hide the red dot view with id xhj.
            ViewUtils5.setVisibility(8, this.toolbarView!!.findViewById(R.id.xhj))
        }

        shareTextView?.let {
            (it.parent as? ViewGroup)?.let { parent -> ViewUtils5.detach(it, parent) }
            shareTextView = null
        }
        altShareTextView?.let { altShareTextView = null }
        toolbarFrame?.let { toolbarFrame = null }

        // clearAnimations runs before cancelAnimation; it dereferences shareIcon with !!, so the
        // icon must still be set.
        clearAnimations()
        cancelAnimation()

        messageManager?.let { it.removeMessageListener(this) }
        dataChannel.post(BroadcastToolbarUnloadEvent::class.java, ToolbarItem2.SHARE)
        // This removes the DataChannel observers registered with this object as owner in
        // onPanelOpen.
        dataChannel.removeObservers(this)
        if (isAnchor) {
            DataChannelGlobal.instance.removeObservers(this)
        }

        animatorSet?.let { it.cancel() }
        pulseAnimator?.let { it.cancel() }
        disposables.clear()

        val repostMgr = repostManager
        if (repostMgr != null) {
            // The room is read from the channel before the leak setting below can null it.
            val currentRoom = this.dataChannel!!.get(RoomChannel::class.java) as Room?
            (repostMgr.handlerLazy.value as Handler).removeCallbacksAndMessages(null)
            repostMgr.disposables.clear()
            if (currentRoom != null) {
                val barrageService = ServiceLocator26.getService(IBarrageService::class.java)
                barrageService.getBarrageController(currentRoom.id)?.unregister(repostMgr)
            }
            repostMgr.toolbarView = null
            repostMgr.dataChannel = null
            repostMgr.room = null
            repostMgr.repostRunnable = null
        }

        // Drops any pending tooltip info, so a later share does not report a tooltip nudge from
        // this panel.
        tooltipHelper?.let { it.tooltipInfo = null }
        ServiceLocator26.getService(IRoomFunctionService::class.java).updateRoomTitle(dataChannel, GuideType4.SHARE_GUIDE_BUBBLE.getKey())

        shareTracked = false
        toolbarView.anchorView?.accessibilityDelegate = null

        // Under the leak setting, the references are dropped last because the steps above still
        // need them.
        if (LivePlayActivityLeaksOptSetting.enableToolbarShareBehaviorLeakOpt()) {
            this.lifecycleOwner = null
            this.activity = null
            this.context = null
            this.dataChannel = null
            this.toolbarView = null
        }
    }

    /**
     * Stops the icon's subscription-driven animation and any running ViewPropertyAnimator. It is
     * null-safe on the icon, unlike clearAnimations.
     */
    fun cancelAnimation() {
        // Disposes only if not yet disposed, then forgets the reference in either case.
        iconDisposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        iconDisposable = null
        shareIcon?.animate()?.cancel()
    }

    /**
     * Cancels the view animation, both animators and any cleared animation, then resets the icon
     * through resetIconState. Both !! uses require shareIcon to be set.
     */
    fun clearAnimations() {
        val currentAnim = shareIcon!!.animation
        currentAnim?.cancel()
        animatorSet?.cancel()
        pulseAnimator?.cancel()
        shareIcon!!.clearAnimation()
        resetIconState()
    }

    /**
     * Shows the co-host suggestion tooltip on the given view through GuideManager. It does so only
     * when IInteractService answers true for COHOST_SUGGESTION_ID; a false or null answer returns
     * at once.
     */
    fun enqueueCoHostSuggestion(view: View) {
        val interactService = ServiceLocator26.getService(IInteractService::class.java)
        if (interactService.shouldShowTooltip(COHOST_SUGGESTION_ID) != true) return

        Logger26.i("CoHostSuggestionToolTip", "Enqueueing")
        val tooltip = LiveItemViewHolder(view)
        tooltip.text = DisplayUtils3.getStringResource(R.string.xma)!!
        // Dismiss and layout listeners are bound to this button so they can act on it when the
        // tooltip closes.
        tooltip.layoutWaiter = CoHostDismissListener(this, 7)
        tooltip.onDismissListener = TooltipDismissListener(this, 5)
        GuideManager.instance.show(GuideConfig2(tooltip), GuideType4.COHOST_SUGGESTION_SHARE_BUBBLE, dataChannel)
    }

    /**
     * Returns the FlagTrueStateC value, or false when no channel is bound. A bound channel must
     * hold a value for this non-null cast.
     */
    fun isAudienceFlagOn(): Boolean {
        val channel = dataChannel
        if (channel != null) {
            return channel.get(FlagTrueStateC::class.java) as Boolean
        }
        return false
    }

    /**
     * True only when the room owner's secret field equals 1. A null room or owner gives false.
     */
    fun isSecretRoom(): Boolean {
        return room != null && room!!.owner != null && room!!.owner.secret == 1
    }

    /**
     * Sends livesdk_share_panel_show with the panel source, multi tool and user type.
     */
    fun reportSharePanelShow() {
        var showSource = "self_guide"
        val repostMgr = repostManager
        // The source depends on time since the last repost bubble show. For example, 3000 ms gives
        // "bubble_guide", 9000 ms gives "ten_seconds_enter", 20000 ms gives "self_guide". With no
        // show (lastShowTime 0) it stays "self_guide".
        if (repostMgr != null && repostMgr.lastShowTime > 0L) {
            val elapsed = System.currentTimeMillis() - repostManager!!.lastShowTime
            showSource = when {
                elapsed < 5000 -> "bubble_guide"
                elapsed < 15000 -> "ten_seconds_enter"
                else -> "self_guide"
            }
        }

        var multiTool = ""
        var userType = "user"
        val interactService = ServiceLocator26.getService(IInteractService::class.java)
        if (interactService != null) {
            multiTool = interactService.getMultiTool()
            val role = interactService.getUserRole(UserService.getInstance().user().currentUserId)
            // Only the GUEST_AUDIENCE role is reported as "guest"; all other roles stay "user".
            if (role == GuestRole.GUEST_AUDIENCE) {
                userType = "guest"
            }
        }

        val e2eEvent = LiveEventCenter.createEvent("livesdk_share_panel_show")

        e2eEvent.setDataChannelLogs(dataChannel)
        e2eEvent.putValue(UserService.getInstance().user().currentUserId, "user_id")
        e2eEvent.putValue("share_panel", "panel_source")
        e2eEvent.putValue(showSource, "is_bubble_enter")
        e2eEvent.putValue(multiTool, "multi_tool")
        e2eEvent.putValue(EnterParams4.getRequestId(), "request_id")
        e2eEvent.putValue(userType, "user_type")

        // Anchors add fixed merge and page values.
        if (isAnchor) {
            e2eEvent.putValue("camera", "enter_from_merge")
            e2eEvent.putValue("live_take_detail", "event_page")
        }

        e2eEvent.send()
    }

    /**
     * Binds the game points red dot to the view with id xhj when the game service says it should
     * show. toolbarView!! means it may run only while the panel is open.
     */
    fun updateGamePointsRedDot() {
        val shouldShow = ServiceLocator26.getService(IGameService::class.java)
            .shouldShowGamePointsDot(dataChannel, RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON_GAME_POINTS)

        if (shouldShow) {
            bindRedDot(
                toolbarView!!.findViewById(R.id.xhj),
                lifecycleOwner,
                null,
                RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON_GAME_POINTS,
                null,
            )
        }
    }

    /**
     * Refreshes game and guide state, then sets up or clears two moderator dots: guessing game and
     * guide tips. Each also lights the moderator setting entry and the share button dot. It
     * finishes by rechecking the game points dot.
     */
    fun updateModeratorRedDots() {
        val gameService = ServiceLocator26.getService(IGameService::class.java)
        gameService.refreshGameState()

        // Both the guess management permission and the FlagTrueStateC flag are needed.
        val canManageGuess = GuessBroadcastManager.canManageGuess(dataChannel) && isAudienceFlagOn()

        if (canManageGuess) {
            toolbarView?.let { view ->
                val redDotType = RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUESSING_GAME
                // The local flag prevents binding twice when the dot was already set this session.
                if (!isRedDotShowing(redDotType) && !guessingGameDotShown) {
                    setRedDotShown(redDotType, true)
                    val id = redDotType.getCurrentId()
                    // Falls back to the first configured id when the type has no current id, so
                    // the dot always gets a non-empty category.
                    val catId = if (TextUtils.isEmpty(id)) redDotType.ids[0] else id
                    setRedDotId(redDotType, "0", catId)

                    bindRedDot(null, lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUESSING_GAME, null)
                    bindRedDot(null, lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_SHARE_MODERATOR_SETTING, null)
                    bindRedDot(view.findViewById(R.id.xhj), lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON, null)
                    guessingGameDotShown = true
                }
            }
        } else {
            val redDotType = RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUESSING_GAME
            setRedDotShown(redDotType, false)
            clearRedDot(redDotType)
            guessingGameDotShown = false
        }

        gameService.refreshGuideState()

        // Same pattern as the guessing game block, for the guide tips dot.
        val isGuideNeeded = ModeratorGuideHelper.isGuideNeeded(dataChannel)

        if (isGuideNeeded) {
            toolbarView?.let { view ->
                val redDotType = RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUIDE_TIPS
                if (!isRedDotShowing(redDotType) && !guideTipsDotShown) {
                    setRedDotShown(redDotType, true)
                    val id = redDotType.getCurrentId()
                    val catId = if (TextUtils.isEmpty(id)) redDotType.ids[0] else id
                    setRedDotId(redDotType, "0", catId)

                    bindRedDot(null, lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUIDE_TIPS, null)
                    bindRedDot(null, lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_SHARE_MODERATOR_SETTING, null)
                    bindRedDot(view.findViewById(R.id.xhj), lifecycleOwner, null, RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON, null)
                    guideTipsDotShown = true
                }
            }
        } else {
            val redDotType = RedDotType.RED_DOT_AUDIENCE_MODERATOR_GUIDE_TIPS
            setRedDotShown(redDotType, false)
            clearRedDot(redDotType)
            guideTipsDotShown = false
        }

        updateGamePointsRedDot()
    }

    /**
     * Sends anchor_share_click for anchors and user_share_click for the audience. isMerge must not
     * be null, and room must be set, because both are dereferenced with !!.
     */
    fun reportShareClick(isMerge: Boolean?) {
        val params = HashMap<String, String>()

        val eventName: String

        if (isMerge!!) {
            eventName = "anchor_share_click"
            // Anchor parameters: page, position, local service flag, and whether the SHARE red dot
            // shows.
            params["request_page"] = "live_room"
            params["position"] = if (inMoreMenu) "more" else "detail_bottom_bar"
            if (room!!.existedTtlsGoods) {
                params["is_local_service_live"] = "1"
            }
            params["have_red_dot"] = (if (LiveExtensions.isTrue(ToolbarItem2.SHARE.isRedDotShowing(dataChannel))) 1 else 0).toString()
        } else {
            eventName = "user_share_click"
            // A missing share count is reported as "0".
            val shareCount = dataChannel!!.get(RoomShareCountChannel::class.java) as Int?

            // enterFrom
            val enterFrom = if (suggestCreator) "suggest_creator" else "icon"

            params["share_num"] = (shareCount ?: 0).toString()

            val multiTool: String
            val userType: String

            if (ServiceLocator26.getService(IInteractService::class.java) != null) {
                multiTool = ServiceLocator26.getService(IInteractService::class.java).getMultiTool()
                userType = ServiceLocator26.getService(IInteractService::class.java)
                    .getUserType(UserService.getInstance().user().currentUserId)
            } else {
                multiTool = ""
                userType = "user"
            }

            // A missing room user makes requireNonNull throw. The exception is logged and
            // audience_type is left out, while the event is still sent.
            try {
                val user = dataChannel!!.get(RoomUserChannel::class.java) as User?
                Objects.requireNonNull(user)
                params["audience_type"] = if (user!!.getUserAttr().isAdmin) "administrator" else "normal"
            } catch (e: Exception) {
                Logger26.e("toolbarShareBehavior", "Error:" + e.message)
            }

            params["multi_tool"] = multiTool
            params["user_type"] = userType
            params["enter_from"] = enterFrom
        }

        // Reads and resets the long press flag, so the value applies to exactly one click event.
        val enterMethod = if (isLongPress) "long_press" else "click"
        isLongPress = false

        val clickEvent = LiveEventCenter.createEvent(eventName)
        clickEvent.setDataChannelLogs(dataChannel)
        // live_type is derived from the room's stream type.
        clickEvent.putValue(LiveTypeMapper.toLiveType(room!!.streamType), "live_type")
        clickEvent.putAllParams(params)
        clickEvent.putValue(enterMethod, "method")
        clickEvent.send()
    }

    /**
     * Puts the icon back in its idle state: default icon, no selection or platform, full alpha,
     * reset transform and scaleY 1.
     */
    fun resetIconState() {
        setDefaultIconView()
        shareSelected = false
        sharePlatform = null
        ViewUtils5.setAlpha(shareIcon, 1.0f)
        ViewHelper.reset(shareIcon)
        shareIcon!!.scaleY = 1.0f
    }

    /**
     * Undoes the bubble layout of the icon. It cancels animation, disarms the repost guide, writes
     * back the stored size, outline, clip and scale type, resets the icon, restores or removes the
     * frame background, then fades the icon to full alpha.
     */
    fun restoreIconLayout() {
        cancelAnimation()
        isBubbleVisible = false
        repostManager?.let { it.guideArmed = false }

        // Only runs when the icon has layout params. The stored size, initially -2 (WRAP_CONTENT),
        // is applied again.
        shareIcon?.layoutParams?.let {
            it.width = originalWidth
            it.height = originalHeight
            ViewUtils5.setLayoutParams(shareIcon, it)
        }

        // The outline provider and scale type are written back only if they were stored.
        // clipToOutline is always written back.
        shareIcon?.let {
            outlineProvider?.let { provider -> it.outlineProvider = provider }
            it.clipToOutline = clipToOutline
            scaleType?.let { type -> it.scaleType = type }
            it.invalidateOutline()
        }

        setDefaultIconView()

        // Background handling only applies when the frame is a LiveToolbarFrameLayout.
        if (toolbarFrame != null && toolbarFrame is LiveToolbarFrameLayout) {
            val layout = toolbarFrame as LiveToolbarFrameLayout
            if (useRoundedBackground) {
                layout.refreshBackground()
            } else {
                layout.setBackground(null)
            }
        }

        shareIcon?.let {
            ViewUtils5.setAlphaAnimated(it, 1.0f)
        }
    }

    /**
     * Chooses between the plain icon and a count view that replaces it. With FlagTrueStateC off
     * and an icon present, it uses the shareTextView path and always returns there. Otherwise it
     * sets the resolved icon and, outside text mode, may use altShareTextView and the overlay.
     */
    fun setDefaultIconView() {
        if (!isAudienceFlagOn()) {
            val icon = shareIcon
            if (icon != null) {
                icon.setIcon(R.drawable.eru)

                // With the no-title count setting and no text mode, the icon is hidden and a count
                // view is shown in its place.
                if (!isTextMode && LiveToolbarNoTitleShareCountEnable.isEnable()) {
                    ViewUtils5.setVisibilityOf(shareIcon, 8)

                    val textView = shareTextView
                    // The count view is created and added only once. Later calls only make it
                    // visible again if it was hidden.
                    if (textView == null) {
                        shareTextView = if (LiveToolbarUIConfigOpt.shareWithTextOpt()) {
                            CountBadgeView2(IconStyleResolver2.resolveStyle(dataChannel), context)
                        } else {
                            BadgeView5(context, false)
                        }

                        toolbarFrame = toolbarView!!.contentView as FrameLayout?

                        if (toolbarFrame != null) {
                            // Detaching first avoids adding a view that already has a parent,
                            // which the platform rejects.
                            if (shareTextView!!.parent != null) {
                                ViewUtils5.detach(shareTextView, shareTextView!!.parent as ViewGroup)
                            }

                            // The view is sized 32 by 24 dp and centered. Gravity 17 is the
                            // platform value of Gravity.CENTER.
                            val params = FrameLayout.LayoutParams(
                                DisplayUtils3.dpToPx(32.0f).toInt(),
                                DisplayUtils3.dpToPx(24.0f).toInt(),
                            )
                            params.gravity = 17
                            toolbarFrame!!.addView(shareTextView, params)
                        }
                    } else if (textView.visibility != android.view.View.VISIBLE) {
                        ViewUtils5.applyVisibility(shareTextView, 0)
                        return
                    }
                }
                return
            }
        }

        Logger26.i("voice_chat", "setDefaultIconView sharePanelSetting:0 mIsAnchor:" + isAnchor)

        // A null resource leaves the current icon in place.
        val resId = ShareIconResolver.resolveIcon(ToolbarItem2.SHARE)

        shareIcon?.let {
            resId?.let { id -> it.setIcon(id) }
        }

        if (!isTextMode) {
            if (LiveToolbarNoTitleShareCountEnable.isEnable()) {
                ViewUtils5.setVisibilityOf(shareIcon, 8)

                // Same hide-and-replace pattern for the second count view. When it reappears,
                // setCount(null) resets its count.
                if (altShareTextView == null) {
                    altShareTextView = if (LiveToolbarUIConfigOpt.shareWithTextOpt()) {
                        CountBadgeView2(IconStyleResolver2.resolveStyle(dataChannel), context)
                    } else {
                        BadgeView5(context, true)
                    }
                } else if (altShareTextView!!.visibility != android.view.View.VISIBLE) {
                    ViewUtils5.applyVisibility(altShareTextView, 0)
                    altShareTextView!!.setCount(null)
                }

                // This path uses the frame with id xh4 rather than the content view.
                toolbarFrame = toolbarView!!.findViewById(R.id.xh4) as FrameLayout?

                if (toolbarFrame != null) {
                    if (LiveToolbarUIConfigOpt.shareWithText()) {
                        if (toolbarFrame is LiveToolbarFrameLayout) {
                            toolbarFrame!!.setBackground(null)
                        }
                    }

                    if (altShareTextView!!.parent != null) {
                        ViewUtils5.detach(altShareTextView, altShareTextView!!.parent as ViewGroup)
                    }

                    // Both sides come from ToolbarSizeUtils.computeSize(true, false), converted
                    // from dp to pixels.
                    val lp = ConstraintLayoutParams(
                        DisplayUtils3.dpToPx(ToolbarSizeUtils.computeSize(true, false)).toInt(),
                        DisplayUtils3.dpToPx(ToolbarSizeUtils.computeSize(true, false)).toInt(),
                    )
                    toolbarFrame!!.addView(altShareTextView, lp)
                }
            }

            // With the overlay setting on, the overlay text icon is shown once overlayShownCount
            // is above 0. With it off, an existing overlay is hidden.
            if (LiveToolbarUIConfigOpt.overlayTextOnTheShare()) {
                if (overlayShownCount > 0) {
                    LiveExtensions.setVisible(overlayTextIcon)
                }
            } else if (overlayTextIcon != null) {
                ViewUtils5.updateVisibility(overlayTextIcon, 8)
            }
        }
    }

    /**
     * Picks the breathing share animation for a ShareGuideMessage. It reads the last used share
     * channel; an IM channel goes through the host's URL model with ImShareCallback, and other
     * channels ask the host for a platform name and drawable.
     */
    fun showShareGuideAnim(message: ShareGuideMessage, delay: Int) {
        val kvStore = context?.let { KeyValueStore11.of(it) }
        var lastChannel: String? = null
        kvStore?.let {
            // Without a context the store is not read and lastChannel stays null. Otherwise a
            // missing value defaults to "".
            lastChannel = it.getValue("live.mt.lastest.share.channel", StorageType3.STRING, "") as String?
        }

        if (ServiceLocator26.getService(IHostShare::class.java).isImChannel(lastChannel)) {
            ServiceLocator26.getService(IHostShare::class.java).getUrlModelAndShowAnim(
                ImShareCallback(this, delay),
            )
            return
        }

        val channelMap = message.shareChannel
        val shareResult = ServiceLocator26.getService(IHostShare::class.java).getBreathShareAnimShareRes(activity, lastChannel, channelMap)

        // A null result from the host leaves sharePlatform unchanged and starts nothing.
        if (shareResult != null) {
            sharePlatform = if (!StringUtils7.isEmpty(shareResult.first as String?)) {
                shareResult.first as String?
            } else {
                ""
            }

            val drawable = shareResult.second as Drawable?
            if (drawable != null) {
                // The animation starts only once a drawable exists, and waits for GuideStateHolder
                // to be ready.
                GuideStateHolder.get().onReady(ShareAnimCallback(this, drawable, delay))
            }
        }
    }

    /**
     * Builds the share parameters and shows the share panel. It returns true only when the panel
     * path is reached, and onClick sends click events only then. Each early return cancels
     * pendingShareTask first.
     */
    fun startShare(context: Context): Boolean {
        // Anchors flagged by LiveExtensions.isAnchorWithFlag get a click event and a forced toast
        // instead of the panel.
        if (LiveExtensions.isAnchorWithFlag(dataChannel)) {
            reportShareClick(true)
            val toastParams = ToastParams()
            toastParams.textResId = R.string.okp
            toastParams.pageId = "pm_liveTryMode_tryModePage_shareToast"
            toastParams.dataChannel = dataChannel
            toastParams.forceShow = true
            ToastUtils.show(toastParams)
            pendingShareTask?.let { it.cancel()
                pendingShareTask = null }
            return false
        }

        val currentActivity = activity ?: run {
            pendingShareTask?.let { it.cancel()
                pendingShareTask = null }
            return false
        }
        val currentRoom = room ?: run {
            pendingShareTask?.let { it.cancel()
                pendingShareTask = null }
            return false
        }

        // A user who is not logged in gets no panel.
        if (!ShareLoginChecker.isLoggedIn()) {
            pendingShareTask?.let { it.cancel()
                pendingShareTask = null }
            return false
        }

        // The entry info is "" when no channel is bound, and otherwise whatever StringEmptyStateB
        // holds.
        val entryInfo = if (dataChannel != null) dataChannel!!.get(StringEmptyStateB::class.java) as String? else ""
        val enterFrom = EnterParams4.getEnterFrom()
        val enterMethod = EnterParams4.getEnterMethod()
        val settingService = ServiceLocator26.getService(IHostSetting::class.java)

        val ownerIsUser = currentRoom.owner != null

        // An anchor in a room with an owner is blocked with a toast when the host setting is
        // enabled.
        if (isAnchor && ownerIsUser) {
            if (settingService.isSettingEnabled()) {
                ToastUtils.showText(R.string.ple)
                pendingShareTask?.let { it.cancel()
                    pendingShareTask = null }
                return false
            }
        }

        // In a secret room, the user manage dialog opens with anchor report parameters instead of
        // the share panel.
        if (isSecretRoom()) {
            val reportParams = ReportParams2(
                currentRoom.id,
                currentRoom.ownerUserId,
                currentRoom.ownerUserId,
                currentRoom.owner.secUid,
                "anchor_profile",
                enterFrom,
                enterMethod,
                entryInfo,
                "report_anchor",
                EnterParams4.getRequestId(),
                DurationHelper.computeDuration(null, dataChannel, "user_live_duration"),
            )
            reportParams.manageTitle = ServiceLocator26.getService(IUserManageService::class.java).getManageTitle()
            reportParams.shareFromInfo = dataChannel!!.get(ShareFromInfoKey::class.java) as ShareFromInfo?

            ServiceLocator26.getService(IUserManageService::class.java).openManageDialog(context, reportParams)
            pendingShareTask?.let { it.cancel()
                pendingShareTask = null }
            return false
        }

        // Takes the pending tooltip info and clears it, so only this share is credited to the
        // tooltip nudge.
        val guideInfo = tooltipHelper?.let {
            val info = it.tooltipInfo
            it.tooltipInfo = null
            info
        }

        val extraParams = HashMap<String, String>()
        extraParams["position"] = "detail_bottom_bar"
        extraParams.putAll(LiveEventCenter.createEvent("").getEventParams())

        // The share URL gets merge and method markers and the sharing user's id as
        // share_from_user_id.
        val shareUrl = ShareReporter.buildShareUrl(currentRoom.owner)
        val builder = UrlBuilder3(shareUrl)
        builder.addParam("enter_from_merge", "share")
        builder.addParam("enter_method", "share")
        builder.addLongParam(UserService.getInstance().user().currentUserId, "share_from_user_id")

        val shareInfo = ShareReporter.buildShareParams(
            currentRoom,
            dataChannel,
            builder.build(),
            "live_room_share_button",
            extraParams,
        )

        // With tooltip info, the nudged user's id and object are attached and the source is tagged
        // "tooltip_nudge".
        val callbackInfo = guideInfo?.let {
            it.user?.let { user ->
                shareInfo.tooltipUserId = "" + user.id + ""
                shareInfo.tooltipUser = user
            }
            shareInfo.sourceTag = "tooltip_nudge"
            ShareCallbackInfo(it.info)
        }

        shareInfo.shareFromInfo = dataChannel!!.get(ShareFromInfoKey::class.java) as ShareFromInfo?

        if (isAnchor) {
            // Anchors with a positive bulletin board switch pass its value in extras. Extras are
            // created if missing, and board details are added only when the service returns them.
            val bbSwitch = ServiceLocator26.getService(IBroadcastService::class.java).getShareToBBSwitch()
            if (bbSwitch > 0) {
                val bbParam = ServiceLocator26.getService(IBroadcastService::class.java).getShareToBBParam()
                if (shareInfo.extras == null) shareInfo.extras = Bundle()
                shareInfo.extras!!.putInt("share_bb_guide_status", bbSwitch)
                bbParam?.bulletinBoardInfo?.let { bbInfo ->
                    shareInfo.putExtra("share_bb_id", bbInfo.id.toString())
                    shareInfo.putExtra("share_bb_name", bbInfo.name)
                    shareInfo.putExtra("share_bb_icon_url", bbInfo.avatarShowUrl)
                    shareInfo.putExtra("share_bb_sub_count", bbInfo.subscribeCount.toString())
                }
            }
        }

        val panelExtras = HashMap<String, Any?>()
        // Promotion is allowed only when an auth status exists and enables it. A missing status or
        // message leaves the PromoteInfo fields unset.
        val isPromote = currentRoom.mRoomAuthStatus != null && currentRoom.mRoomAuthStatus.isEnablePromote()
        panelExtras["param_broadcast_room_auth_promote_bool"] = isPromote
        val promoteInfo = PromoteInfo()
        currentRoom.let {
            it.mRoomAuthStatus?.let { status ->
                promoteInfo.promoteOther = status.getPromoteOther()
            }
            it.mRoomAuthMessage?.let { msg ->
                promoteInfo.promoteOtherMessage = msg.promoteOtherMessage
            }
        }
        panelExtras["param_audience_room_promote_info"] = promoteInfo
        panelExtras["param_room"] = currentRoom
        panelExtras["toast_prompt"] = DisplayUtils3.getStringResource(R.string.pbr)

        // Rooms with liveSubOnly equal to 1 get no slot actions; all others get the anchor or
        // audience slot.
        if (currentRoom.liveSubOnly != 1L) {
            val slotID = if (isAnchor) SlotType2.SLOT_BROADCAST_SHARE else SlotType2.SLOT_AUDIENCE_SHARE
            val slotService = ServiceLocator26.getService(ISlotService::class.java)
            val slotActions = slotService.getLiveShareSheetAction(panelExtras, slotID)
            (shareInfo.shareItems as ArrayList<ShareItem>).addAll(slotActions)
        }

        // Built-in items always follow any slot actions in the list.
        val builtinItems = ShareItemsProvider.buildItems(liveMode, currentRoom, dataChannel, isAnchor)
        (shareInfo.shareItems as ArrayList<ShareItem>).addAll(builtinItems)

        // The FlagTrueStateC value decides the adaptive screen item, the cancel option, and
        // whether the panel opens as a sheet.
        val isAdmin = dataChannel!!.get(FlagTrueStateC::class.java) as Boolean

        if (!isAdmin) {
            val adaptiveChannel = dataChannel
            val adaptiveList = ArrayList<ShareItem>()
            // The adaptive screen item is added, and its show event sent, only under the adaptive
            // screen experiment.
            if (ExperimentFlag10.adaptiveScreen.get()) {
                val adaptiveEvent = LiveEventCenter.createEvent("livesdk_live_user_adaptive_screen_show")
                adaptiveEvent.setDataChannelLogs(adaptiveChannel)
                adaptiveEvent.send()
                adaptiveList.add(AdaptiveScreenAction(adaptiveChannel))
            }
            (shareInfo.shareItems as ArrayList<ShareItem>).addAll(adaptiveList)

            val moreEvent = LiveEventCenter.createEvent("live_user_more")
            moreEvent.setChannelGlobals()
            moreEvent.send()
        }

        shareInfo.showCancelOption = isAdmin
        shareInfo.interactive = true

        if (fromGuestWindow) {
            shareInfo.sourceWindow = "guest_window"
        }

        // aid is null when no live info is available.
        val aid = if (DurationHelper.getLiveInfo(dataChannel) != null) {
            DurationHelper.getLiveInfo(dataChannel).aid
        } else {
            null
        }

        val isSecretMode = isAnchor && HostSingleActivityFlag.enabled
        // Audience panels reset these display options. The titleRes of 0 set here is replaced by
        // the one set further below for every role.
        if (!isAnchor) {
            shareInfo.hideLiveSub = false
            shareInfo.showSecretTip = false
            shareInfo.showDivider = false
            shareInfo.titleRes = 0
            shareInfo.titleText = ""
        }

        shareInfo.ownerId = aid
        shareInfo.ownerSecUid = currentRoom.owner.secUid
        shareInfo.liveSubOnly = currentRoom.liveSubOnly == 1L
        shareInfo.visibleScope = currentRoom.visibleScopeType
        shareInfo.liveIdValue = DurationHelper.getLiveSessionId(dataChannel)
        shareInfo.anchorAid = DurationHelper.getLiveInfo(dataChannel)
        shareInfo.manageTitle = ServiceLocator26.getService(IUserManageService::class.java).getManageTitle()
        shareInfo.titleRes = R.string.xh9
        shareInfo.putBoolean(isAdmin, "show_cancel")
        shareInfo.isSecretMode = isSecretMode

        val shareParam = ShareParam(shareInfo)

        if (LiveReportViolationPreloadSetting.getEnable()) {
            val userId = UserService.getInstance().user().currentUserId
            ShareReportSender.preload(currentRoom.id, userId, ShareReportCallback(), true)
        }

        val hostPadService = ServiceLocator26.getService(IHostPad::class.java)
        // On pads the panel gets pad info and radii. For example, with the adaptive experiment off
        // in landscape the top radius is 266, otherwise 24. The bottom radius is 72 in portrait
        // and 76 in landscape.
        if (hostPadService.isPad()) {
            shareParam.hostPadInfo = hostPadService.isPad()

            val isOptEnabled = ExperimentFlag10.adaptiveScreen.get()
            val radius = if (!isOptEnabled && !DisplayUtils3.isPortrait()) 266f else 24f

            shareParam.topRadius = radius
            shareParam.bottomRadius = (if (DisplayUtils3.isPortrait()) 72 else 76).toFloat()
        }

        // A dialog still showing from an earlier share is dismissed before the new one is made.
        if (shareDialog != null && shareDialog!!.getDialog() != null && shareDialog!!.getDialog()!!.isShowing) {
            shareDialog!!.dismiss()
        }

        // A new callback is made for each share and carries the tooltip callback info, if any.
        shareDialogCallback = ShareDialogCallback(this, shareParam, callbackInfo)

        // With the flag set or on pads, the panel opens as a sheet, but only when no bubble guide
        // dialog is showing. Otherwise it is a fragment dialog.
        if (isAdmin || hostPadService.isPad()) {
            val bubbleService = CastStatsReporter.bubbleDialogManager
            if (!bubbleService.isGuideShowing()) {
                // The visible flag is set before the sheet is built. In the dialog path it is set
                // after show.
                dataChannel!!.put(ToolBarShareVisibleChannel::class.java, true)

                val dialog: TuxSheet? = LiveShareDialog.newSheet(currentActivity, shareParam, shareDialogCallback)
                shareDialog = dialog

                if (dialog != null) {
                    bubbleService.addDialog(dialog)
                    // Sheet events and close are routed back to this button through the callback.
                    shareDialogCallback!!.onSheetEvent = AObjectS287S0200000_6(this, dialog, 2)
                    shareDialogCallback!!.onSheetClosed = AObjectS334S0100000_6(this, 128)
                    reportSharePanelShow()
                }
            }
        } else {
            val dialog = LiveShareDialog.newInstance(shareParam, shareDialogCallback)
            shareDialog = dialog
            // Falls back to the activity's support fragment manager when none is found from the
            // context.
            val fragmentManager = FragmentManagerUtils.find(context, false)
                ?: currentActivity.getSupportFragmentManager()

            if (fragmentManager != null) {
                dialog.show(fragmentManager, "LiveShareDialog")
            }

            dataChannel!!.put(ToolBarShareVisibleChannel::class.java, true)
            dialog.setOnDismissListener(DismissListener6(this, 12))
            reportSharePanelShow()
        }

        // The share is recorded by room id for every panel that reaches this point.
        ShareReporter2.get(context).record(currentRoom.id, currentRoom.idStr)
        return true
    }

    /**
     * Channel changes need no handling here; onPanelOpen reads everything it needs.
     */
    override fun onChannelChanged(dataChannel: DataChannel) {}

    /**
     * Always reported as expanded.
     */
    override fun isExpanded(): Boolean {
        return true
    }

    /**
     * Refresh re-applies the menu-shown styling.
     */
    override fun refresh() {
        onMenuShown()
    }

    /**
     * Re-tints the icon with the theme colour unless the icon style setting is on and a count view
     * is visible. With the setting off, the icon is always re-tinted.
     */
    override fun onMenuShown() {
        var hasText = false
        if (LiveToolbarIconStyleOptimize.enable()) {
            shareTextView?.run { if (visibility == android.view.View.VISIBLE) hasText = true }
            altShareTextView?.run { if (visibility == android.view.View.VISIBLE) hasText = true }
        }

        if (!hasText) {
            shareIcon?.run {
                setIconAttr(R.attr.cok)
                setIconTint(ThemeAttributeResolver.resolveColor(R.attr.eqh, this@ShareToolbarButton.context))
            }
        }
    }

    /**
     * Same styling as onMenuShown; shown and hidden menus currently look the same.
     */
    override fun onMenuHidden() {
        var hasText = false
        if (LiveToolbarIconStyleOptimize.enable()) {
            shareTextView?.run { if (visibility == android.view.View.VISIBLE) hasText = true }
            altShareTextView?.run { if (visibility == android.view.View.VISIBLE) hasText = true }
        }

        if (!hasText) {
            shareIcon?.run {
                setIconAttr(R.attr.cok)
                setIconTint(ThemeAttributeResolver.resolveColor(R.attr.eqh, this@ShareToolbarButton.context))
            }
        }
    }

    override fun setEnabledState(isEnabled: Boolean) {}

    /**
     * Reports animating whenever the button-with-text experiment has text.
     */
    override fun isAnimating(): Boolean {
        return ToolBarButtonWithTextExperiment.hasText()
    }

    override fun bindChannel(dataChannel: DataChannel) {}

    /**
     * Fixed duration of 500 ms reported to the toolbar.
     */
    override fun getDuration(): Long {
        return 500L
    }

    /**
     * Routes a tap in priority order: a visible repost bubble, the one-shot story learning sheet,
     * the armed repost guide, and finally the share panel. Click reporting and red dot clearing
     * happen only when startShare returns true.
     */
    override fun onClick(view: View) {
        if (isBubbleVisible) {
            // A visible bubble makes the tap act on the repost, and the icon is restored from its
            // bubble layout.
            repostManager?.repostOrShowGuide()
            restoreIconLayout()
            return
        }

        if (showStoryLearningGuide) {
            val fm = dataChannel?.get(FragmentManagerState2::class.java) as FragmentManager?
            if (fm != null) {
                val options = SheetOptions()
                // The sheet gets 12 dp rounded corners. showStoryLearningGuide is cleared even
                // when no fragment manager is available.
                options.configure(0, null)
                options.cornerRadius = DisplayUtils3.dpToPx(12f).toInt()
                FragmentNavigator3.openFragment(
                    fm,
                    LiveShareToStoryLearningFragment::class.java,
                    "LiveShareToStoryLearningFragment",
                    options,
                    null,
                )
            }
            showStoryLearningGuide = false
            return
        }

        if (repostManager?.guideArmed == true) {
            // The guide is disarmed before showing, so a second tap goes to the share panel.
            repostManager?.guideArmed = false

            val fm = dataChannel?.get(GuideFragmentKey::class.java) as FragmentManager?
            if (fm != null) {
                val pageId = LiveRepostGuideFragment._pnsPageId
                val guideShown = ShareDialogShower.show(
                    fm,
                    GuideShowCallback(this),
                    "share_panel",
                    null,
                )

                // Falls through to the normal share only when the guide could not be shown.
                if (guideShown) return
            }
        }

        if (startShare(view.context)) {
            // Marks in settings that share was clicked. Then it reports the click with the anchor
            // flag as the merge argument.
            SettingsHolder9.shareClicked.set(true)
            reportShareClick(isAnchor)

            // A share opened from the guest window only consumes that flag and leaves the red dots
            // as they are.
            if (fromGuestWindow) {
                fromGuestWindow = false
            } else {
                if (!isAnchor) {
                    // Audience dots are dismissed only when the red dot view with id xhj is
                    // visible. The SHARE red dot in the channel is hidden for every role.
                    if (toolbarView != null && (toolbarView!!.findViewById(R.id.xhj) != null) && toolbarView!!.findViewById(R.id.xhj).visibility == android.view.View.VISIBLE
                    ) {
                        dismissRedDot(RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON)
                        dismissRedDot(RedDotType.RED_DOT_AUDIENCE_SHARE_BUTTON_GAME_POINTS)
                    }
                }
                ToolbarItem2.SHARE.setRedDotVisible(dataChannel, false)
            }

            // The platform event needs both a selected animation and a non-empty platform name.
            if (shareSelected && !StringUtils7.isEmpty(sharePlatform)) {
                val platformEvent = LiveEventCenter.createEvent("livesdk_share_button_click")
                platformEvent.setDataChannelLogs(dataChannel)
                platformEvent.putValue(sharePlatform, "share_platform")
                platformEvent.send()
            }

            if (shareSelected && isAnchor) {
                val anchorEvent = LiveEventCenter.createEvent("livesdk_anchor_share_button_click")
                anchorEvent.setDataChannelLogs(dataChannel)
                anchorEvent.putValue("chat_merge", "share_platform")
                anchorEvent.send()
            }

            // Stops the selection animation once the user has acted on it.
            if (shareSelected) {
                clearAnimations()
            }

            if (!isAnchor) {
                // The more-button event is sampled through LiveBroadcastLiveLogOpt.canReport with
                // 0.001.
                if (LiveBroadcastLiveLogOpt.canReport(0.001)) {
                    val moreEvent = LiveEventCenter.createEvent("livesdk_click_more_button")
                    moreEvent.setDataChannelLogs(dataChannel)
                    moreEvent.putValue(if (isSecretRoom()) 1 else 0, "is_private_room")
                    moreEvent.send()
                }

                var multiTool = ""
                if (ServiceLocator26.getService(IInteractService::class.java) != null) {
                    multiTool = ServiceLocator26.getService(IInteractService::class.java).getMultiTool()
                }

                val user = dataChannel!!.get(RoomUserChannel::class.java) as User?
                val isAdmin = if (user != null && user.userAttr != null) user.userAttr.isAdmin else false
                val audienceType = if (isAdmin) "administrator" else "normal"

                val hasRedDot = if (!isRedDotShowing(RedDotType.RED_DOT_SHARE_PANEL_SUGGEST_CREATOR_ENTRANCE)) 1 else 0
                val enterFrom = if (suggestCreator) "suggest_creator" else "icon"

                val panelEvent = LiveEventCenter.createEvent("livesdk_live_audience_share_panel_show")
                panelEvent.setDataChannelLogs(dataChannel)
                panelEvent.putValue("click", "action_type")
                panelEvent.putValue(enterFrom, "enter_from")
                panelEvent.putValue(multiTool, "multi_tool")
                panelEvent.putValue(hasRedDot, "if_red_node_show")
                panelEvent.putValue(audienceType, "audience_type")
                panelEvent.send()
            }
        }
    }

    override fun onShow() {}

    override fun onHide() {}

    /**
     * Only records the long press for the next click report and returns false.
     */
    override fun onLongClick(view: View): Boolean {
        isLongPress = true
        return false
    }

    /**
     * Handles room messages registered in onPanelOpen. Messages are ignored while the repost
     * bubble is visible.
     */
    override fun onMessage(message: IMessage) {
        if (isBubbleVisible) return

        if (message is ShareGuideMessage) {
            // The guide animation runs only for anchors with a context in VIDEO mode, when there
            // is no room or owner or the host setting is disabled. It starts with a delay value of
            // 300.
            if (isAnchor && context != null &&
                (room == null || room!!.owner == null || !ServiceLocator26.getService(IHostSetting::class.java).isSettingEnabled()) &&
                liveMode == LiveMode.VIDEO
            ) {
                val guideMessage = message as ShareGuideMessage
                showShareGuideAnim(guideMessage, 300)
            }
        } else if (message is RoomUserSeqMessage) {
            // A selected animation is cleared once the total passes 100. For example, 101 clears
            // it, while 100 keeps it running.
            if ((message as RoomUserSeqMessage).mTotal > 100L && shareSelected) {
                clearAnimations()
            }
        }
    }
}
