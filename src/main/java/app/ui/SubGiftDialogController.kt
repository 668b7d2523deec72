/*
 * Holds the state for showing a gift-subscription dialog and decides whether the screen is clear
 * enough to show it. The constructor ties the controller to a DataChannel and lifecycle owner. It
 * hands the Boolean visibility channels, plus the RTC layout, pin card and global Spark channels,
 * to observer objects bound to this instance, and registers with the host app's
 * foreground/background callback. isAnyChannelVisible is the gate read by SubGiftReceiveHandler
 * and scheduleDelayedShow. While it blocks, pendingShow stays set so scheduleDelayedShow can later
 * build one task. showSubscribeDialog builds and shows the dialog, and notifySubscribeAccepted
 * forwards the stored subscribeData to the subscription status service.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.PollVisibleChannel
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.gift.FastGiftVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.gift.GiftGuideWidgetVisibilityChannel
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel
import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel
import com.bytedance.android.live.room.UserProfileShowingChannel
import com.bytedance.android.livesdk.comp.api.subscription.status.ISubscriptionStatusService
import com.bytedance.android.livesdk.dataChannel.CustomPollCardVisibility
import com.bytedance.android.livesdk.dataChannel.CustomizedPerksCardVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.FollowGuideVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.FullScreenSurveyShowing
import com.bytedance.android.livesdk.dataChannel.HourlyRankRewardVisibilityChangedChannel
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.LiveEventCardVisibility
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.PublicScreenGiftPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.PublicScreenNormalPollStateVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RemindFollowDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.ShareGuideVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.SparkOpenChannel
import com.bytedance.android.livesdk.dataChannel.SubGoalCardVisibilityChannel
import com.bytedance.android.livesdk.rank.api.OnlineAudienceRankListDialogVisibilityChannel
import com.bytedance.android.livesdk.rank.api.RankListDialogVisibilityChannel
import com.bytedance.android.livesdk.slot.FrameL2SlotVisibilityChannel
import com.bytedance.android.livesdk.slot.FrameL3SlotVisibilityChannel
import com.bytedance.android.livesdkapi.depend.event.FollowGuideBottomCardShow
import com.bytedance.android.livesdkapi.depend.event.FollowGuidePinCardShow
import com.bytedance.android.livesdkapi.depend.event.LiveExploreDrawerShowChannel
import com.bytedance.android.livesdkapi.depend.event.LiveGoalPinCardVisibilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.Channel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * The constructor parameters are copied into same-named properties in init; context and
 * dataChannel may be null, and most per-room wiring below is skipped when dataChannel is null.
 */
class SubGiftDialogController(
    context: Context?,
    lifecycleOwner: LifecycleOwner,
    dataChannel: DataChannel?
) {

    val context: Context?
    val dataChannel: DataChannel?
    val lifecycleOwner: LifecycleOwner
    /**
     * Boolean channels whose true value counts as something covering the screen in
     * isAnyChannelVisible; in init each one is also passed to aG2 with its own
     * VisibilityChangeObserver.
     */
    val visibilityChannels: Set<Class<out Channel<Boolean>>>
    /**
     * Created with this controller and handed to registerAppEnterForeBackgroundCallback; the
     * returned handle is kept in foregroundCallbackHandle.
     */
    val appStateCallback: HostLifecycleObserver
    /**
     * Taken once from RoomChannel at construction, so it is null when dataChannel is null or
     * RoomChannel yields nothing; badge updates, reporting and notifySubscribeAccepted all use
     * this value.
     */
    val room: Room?
    val foregroundCallbackHandle: _03s5
    val subscriptionStatusService: ISubscriptionStatusService

    /**
     * SubGiftReceiveHandler passes this to showSubscribeDialog, which gives it to the dialog's
     * dismiss listener.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * Run by SubGiftReceiveHandler when the dialog is not to be shown, that is, when the frequency
     * limit is hit or shouldShow is false.
     */
    var completeCallback: (() -> Unit)? = null
    /**
     * Source of the sender's username for the dialog and of the payload for
     * notifySubscribeAccepted; while it is null, SubGiftReceiveHandler shows nothing.
     */
    var subscribeData: SubscribeSuccessData? = null
    var pendingTask: Disposable8? = null
    /**
     * Set by scheduleDelayedShow; a non-null value stops it from building another task.
     */
    var delayedTask: Disposable8? = null
    /**
     * True while a show was wanted but blocked by isAnyChannelVisible; scheduleDelayedShow only
     * schedules when it is set, and SubGiftReceiveHandler clears it after showing or skipping.
     */
    var pendingShow = false
    /**
     * Set by SubGiftReceiveHandler when a blocked show happened during picture-in-picture or with
     * the app in the background.
     */
    var showAfterGift = false
    var hasSubscribeData = false
    /**
     * Read once from IHostAppContext in init; while true, isAnyChannelVisible returns true.
     */
    var isAppBackground: Boolean = false

    init {
        this.context = context
        this.dataChannel = dataChannel
        this.lifecycleOwner = lifecycleOwner
        visibilityChannels = setOf(
                FastGiftVisibleChannel::class.java as Class<out Channel<Boolean>>,
                PollVisibleChannel::class.java as Class<out Channel<Boolean>>,
                LiveExploreDrawerShowChannel::class.java as Class<out Channel<Boolean>>,
                FrameL2SlotVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                FrameL3SlotVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                SubGoalCardVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                CustomPollCardVisibility::class.java as Class<out Channel<Boolean>>,
        FullScreenSurveyShowing::class.java as Class<out Channel<Boolean>>,
                PublicScreenNormalPollStateVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                PublicScreenGiftPollStateVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                FollowGuidePinCardShow::class.java as Class<out Channel<Boolean>>,
                FollowGuideVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                FollowGuideBottomCardShow::class.java as Class<out Channel<Boolean>>,
                GiftGuideWidgetVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                CustomizedPerksCardVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                RemindFollowDialogVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                LiveEventCardVisibility::class.java as Class<out Channel<Boolean>>,
                LiveGoalPinCardVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                KeyboardStatusChannel::class.java as Class<out Channel<Boolean>>,
                GiftDialogVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                ShareGuideVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                MultiGuestVisibleChannel::class.java as Class<out Channel<Boolean>>,
                RankListDialogVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                HourlyRankRewardVisibilityChangedChannel::class.java as Class<out Channel<Boolean>>,
                HourlyRankRewardVisibilityChangedChannel::class.java as Class<out Channel<Boolean>>,
                UserProfileShowingChannel::class.java as Class<out Channel<Boolean>>,
                OnlineAudienceRankListDialogVisibilityChannel::class.java as Class<out Channel<Boolean>>,
                PIPStatusData::class.java as Class<out Channel<Boolean>>,
        ToolBarShareVisibleChannel::class.java as Class<out Channel<Boolean>>
        )
        appStateCallback = HostLifecycleObserver(this);
        room = dataChannel?.cd0(RoomChannel::class.java);
        dataChannel?.let {
            // Each visibility channel gets a separate VisibilityChangeObserver bound to this
            // controller and tied to lifecycleOwner.
            visibilityChannels.forEach { channelClass ->
                dataChannel.aG2(lifecycleOwner, channelClass, VisibilityChangeObserver(this))
            }
        }
        foregroundCallbackHandle =
            (ServiceLocator.get(IHostAppContext::class.java) as IHostAppContext).registerAppEnterForeBackgroundCallback(
                appStateCallback
            );
        this.isAppBackground =
            (ServiceLocator.get(IHostAppContext::class.java) as IHostAppContext).isAppBackground();
        // The RTC layout and pin card channels get their own lambda objects, since
        // isAnyChannelVisible reads their values as LayoutEvent and ChannelState rather than plain
        // Booleans.
        dataChannel?.aG2(
            lifecycleOwner, MultiLiveRTCLayoutChannel::class.java,
            SubGiftShowLambda(this)
        );
        dataChannel?.aG2(
            lifecycleOwner, LivePinCardVisibilityChannel::class.java,
            SubGiftShowAltLambda(this)
        );
        // SparkOpenChannel goes through the global data channel rather than the per-room
        // dataChannel, so this registration happens even when dataChannel is null.
        DataChannelGlobal.LLILLJJLI.XF2(
            lifecycleOwner,
            lifecycleOwner,
            SparkOpenChannel::class.java,
            SubGiftRetryAltLambda(
                this
            )
        );
        // In this controller the service is used only by notifySubscribeAccepted.
        subscriptionStatusService = SubscriptionStatusHolder.getService();
    }


    /**
     * True when the screen or app state should block the dialog. Checks run in this order: any
     * listed visibility channel is true; the RTC layout is FLOATING with count above 0, or is
     * FLOATING_FIX; the pin card ChannelState is visible; the global SparkOpenChannel is true, or
     * isAppBackground is set. Example: a FLOATING layout with count 0 does not block on its own,
     * so evaluation falls through to the pin card check.
     */
    val isAnyChannelVisible: Boolean
        get() {
            this.visibilityChannels.forEach { channelClass ->
                dataChannel?.cd0(channelClass) == true
            }
            // A null result, from a missing value or a missing dataChannel, counts as not visible
            // because only an exact true matches.
            if (this.visibilityChannels.map { channelClass -> this.dataChannel?.cd0(channelClass) }
                    .any { it == true }
            ) {
                return true;
            }
            val layoutChannel =
                this.dataChannel?.cd0(MultiLiveRTCLayoutChannel::class.java) as LayoutEvent?

            if (layoutChannel != null) {
                if (layoutChannel.layoutMode == LayoutMode.FLOATING && layoutChannel.count > 0) {
                    return true;
                }
                if (layoutChannel.layoutMode == LayoutMode.FLOATING_FIX) {
                    return true;
                }
            }
            val r =
                this.dataChannel?.cd0(LivePinCardVisibilityChannel::class.java) as ChannelState?
            if (r?.visible == true) {
                return true;
            }
            return DataChannelGlobal.LLILLJJLI.cd0(SparkOpenChannel::class.java) == true || this.isAppBackground;
        }


    /**
     * Builds the deferred show task only when nothing blocks, a show is pending and no task is
     * stored yet. It passes 2000 milliseconds, MainScheduler.mainThread() and a
     * DialogTryShowConsumer bound to this controller, and keeps the result in delayedTask.
     */
    fun scheduleDelayedShow() {
        val isAvoided = this.isAnyChannelVisible;
        if (!isAvoided && this.pendingShow && delayedTask == null) {
            this.delayedTask =
                _0sld.LJLJJI(2000L, TimeUnit.MILLISECONDS)
                    .LJJJLIIL(MainScheduler.mainThread())
                    .LJJLIL(DialogTryShowConsumer(this)) as Disposable8;
        }
    }

    /**
     * Sets hasSubscribeData from whether data is non-null, then copies subscribeData's badge and
     * package id onto the room owner's subscribeInfo; each write is skipped when room, owner or
     * subscribeInfo is null.
     */
    fun updateSubscribeBadge(data: SubscribeSuccessData?) {
        hasSubscribeData = data != null
        room?.owner?.subscribeInfo?.setSubscribeBadge(subscribeData?.subscribeBadge)
        room?.owner?.subscribeInfo?.packageId = subscribeData?.subscribePackageId
    }

    /**
     * Builds an alert dialog with a remote header image, title, formatted message, an extra button
     * and positive and negative buttons, then shows it. The room parameter shadows the
     * controller's room property, so every listener receives the passed room and its id.
     */
    fun showSubscribeDialog(
        context: Context,
        username: String?,
        room: Room?,
        dismissCallback: (() -> Unit)?,
    ) {
        val owner = room?.owner
        val roomId = room?.id
        val formattedUsername = UserNameFormatter.format(owner)
        // The message puts username, then the formatted owner name, into R.string.o2l.
        val text = DisplayUtils3.getStringFormatted(R.string.o2l, username, formattedUsername)
        ImageUrlProvider.prefetch("tiktok_live_broadcast_normal_1", "")

        val dlgFactory = AlertDialogBuilder(context)
        val icon: ImageLoaderState =
            GeckoRemoteImage("tiktok_live_broadcast_normal_1", "tiktok_live_sub_gift_sub_dialog_header.png")
        // The header size of 303 by 94 dp is converted to pixels and truncated to Int.
        val iconWidth: Int = DisplayUtils3.dpToPx(303.0f).toInt()
        val iconHeight: Int = DisplayUtils3.dpToPx(94.0f).toInt()
        val btnConfig = ButtonBuilder()

        dlgFactory.initDefaults();
        icon.style = 2;
        dlgFactory.icon = icon;
        dlgFactory.width = iconWidth;
        dlgFactory.height = iconHeight;
        dlgFactory.setTitle(R.string.o2n);
        dlgFactory.setMessage(text);
        btnConfig.text = DisplayUtils3.getStringResource(R.string.o2m);
        // The extra button gets the room, the room id and the context, while the positive,
        // negative and cancel handlers also receive this controller.
        btnConfig.clickCallback = GiftSubPopupClickListener(room, roomId,context);
        dlgFactory.buttonFactory = ButtonViewFactory2(btnConfig);

        dlgFactory.setPositiveButton(
            DisplayUtils3.getStringResource(R.string.o2j),
            PrimaryClickListener(this, room, roomId)
        );
        dlgFactory.setNegativeButton(
            R.string.o2k,
            SubscriptionDeclineAction(
                this,
                room,
                roomId,
                context
            )
        )
        dlgFactory.cancelListener = CancelListener(this, room, roomId);
        // The caller's dismissCallback reaches the dialog only through DialogDismissListener7.
        dlgFactory.dismissListener = DialogDismissListener7(this, room, dismissCallback);
        ViewUtils5.showDialog(dlgFactory.build());
    }


    /**
     * Does nothing when subscribeData is null; otherwise it reports a GIFT_SUB_ACCEPTED event for
     * the controller's room, with subscribeData wrapped as the subscribe data of a
     * SubscribedNotExpired state.
     */
    fun notifySubscribeAccepted() {
        this.subscribeData?.let {
            subscriptionStatusService.openSubscribeAction(
                room,
                SubscribedNotExpired(it),
                EventType.GIFT_SUB_ACCEPTED
            )
        }
    }
}
