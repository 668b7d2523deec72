/*
 * Tracks multi-guest apply states across skylight feed items and drives a one-time guide banner
 * and a per-second countdown banner through observable live data. Construction registers with
 * HangupApplyStatusHelper and evaluates items and banners at once, and onSkylightDataUpdate
 * repeats that evaluation when the data source changes. Incoming status messages are mapped to
 * apply statuses, sent to the data source through updateApplyStatus, and then re-check the
 * countdown banner. The guide path, the countdown path and the expiry timer all read and write the
 * shared bannerInfo, so each path checks the current banner before overwriting it.
 */
package app.ui

import com.bytedance.android.livesdk.model.FeedItem
import com.bytedance.android.livesdk.model.message.GuestApplyInfo
import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.NextLiveData
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

class SkylightMultiGuestApplyController(val dataSource: SkylightDataSource?) : MultiGuestListener {
    /**
     * True when at least one feed item has apply status 0, 1 or 2. It is recomputed on
     * construction, on data updates and after every status update.
     */
    val hasValidItems = NextLiveData<Boolean>()
    /**
     * Holds the banner currently shown, either guide or countdown, together with its room; it is
     * reset to a default with empty text when a countdown completes.
     */
    val bannerInfo = NextLiveData<MultiGuestBannerShowInfo>()
    val updateResult = NextLiveData<Pair<Int, Pair<Int, Int>>>()
    val disposableGroup = DisposableBag()
    /**
     * Handle of the running countdown; it is disposed before a new countdown starts, so the
     * replaced countdown stops writing bannerInfo.
     */
    var countdownDisposable: DisposeHandle? = null

    init {
        HangupApplyStatusHelper.register(this)
        LiveLogger.info(TAG_LOGGER, "triggered init, validItemsCnt = ${validItems?.size}")
        // The live data fields above are initialized before this block because Kotlin runs
        // initializers in declaration order; the item lists below are computed getters, so they
        // are usable here too.
        hasValidItems.setValue(!validItems.isNullOrEmpty())
        tryShowGuideBanner()
        tryStartCountdownBanner()
    }

    /**
     * Recomputed from the data source on every read, so two reads in one method can differ if the
     * source changes in between. Items without apply info never match.
     */
    val waitingItems: List<FeedItem>?
        get() = dataSource?.getFeedItems()?.filter { it.skylightMultiGuestApplyInfo?.applyStatus == 0 }
    val approvedItems: List<FeedItem>?
        get() = dataSource?.getFeedItems()?.filter { it.skylightMultiGuestApplyInfo?.applyStatus == 1 }

    /**
     * Statuses 0, 1 and 2 count as valid; status 3 and items without apply info are left out.
     */
    val validItems: List<FeedItem>?
        get() = dataSource?.getFeedItems()?.filter { it.skylightMultiGuestApplyInfo?.applyStatus in 0..2 }

    fun onSkylightDataUpdate() {
        LiveLogger.info(TAG_LOGGER, "onSkylightDataUpdate, validItemsCnt = ${validItems?.size}")
        hasValidItems.setValue(!validItems.isNullOrEmpty())

        tryShowGuideBanner()
        tryStartCountdownBanner()
    }

    fun tryShowGuideBanner() {
        val isBannerShown: Boolean = ConfigKeys.guideBannerShown.value()
        if (isBannerShown) {
            LiveLogger.info(TAG_LOGGER, "tryShowGuideBanner: guide banner has been showed before, will not show again")
            return
        } else if (waitingItems?.isEmpty() == true) {
            LiveLogger.info(TAG_LOGGER, "tryShowGuideBanner: no in progress item, will not show guide banner")
            return
        }

        val roomId = waitingItems?.getOrNull(0)?.room?.getId() ?: 0L
        val content = R.string.wdz.toStringResource()
        val bannerShowInfo = MultiGuestBannerShowInfo(
            bannerShow = true,
            type = BannerType.GUIDE,
            roomId = roomId,
            text = content,
        )
        bannerInfo.setValue(bannerShowInfo)
        // The persisted flag is set only after the banner is published, which makes the guide
        // banner a one-time event.
        ConfigKeys.guideBannerShown.setValue(true)
        LiveLogger.info(TAG_LOGGER, "tryShowGuideBanner: successfully show guide banner")

        MultiGuestLogger.logEvent(0L, "toplive_check_requested_room", "show")
    }

    /**
     * Stops when no item is approved, when a guide banner already shows the first approved item's
     * room, when its link-mic id is already marked approved, or when its permit has expired.
     */
    fun tryStartCountdownBanner() {
        val firstApprovedItem = approvedItems?.getOrNull(0)
        if (firstApprovedItem == null) {
            LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: no approved item, will not show countdown banner")
            return
        } else if (bannerInfo.value?.bannerShow == true && bannerInfo.value?.type == BannerType.GUIDE) {
            LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: guide banner is showing")
            if (bannerInfo.value?.roomId == approvedItems?.getOrNull(0)?.room?.getId()) {
                LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: same room's banner already showing")
                return
            }
        }

        val applyInfo = firstApprovedItem.skylightMultiGuestApplyInfo
        if (applyInfo != null) {
            val linkMicId = applyInfo.preLinkmicId
            // The id is marked at the end of this method, so a repeated call for the same item
            // returns here instead of restarting its countdown.
            if (MultiLiveEnterHelper.approvedStatus.value?.get(linkMicId) == true) {
                LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: already approved item, will not show countdown banner")
                return
            }
        }

        val currentTimeStamp = ServerTimeUtils.nowSeconds()
        // For example, permitExpireTime 1000 and now 940 give 60 seconds. Missing apply info uses
        // 0, which gives a negative number and returns below.
        val startCountDownNum = ((applyInfo?.permitExpireTime ?: 0L) - currentTimeStamp).toInt()
        if (startCountDownNum <= 0) {
            LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: approved item but calculated countdown num is $startCountDownNum, will not show countdown banner")
            return
        }

        // When the current banner points to another room, including the default banner, the
        // running countdown is dropped and a one-shot timer is armed for the valid item whose room
        // matches that banner.
        if (bannerInfo.value?.roomId != approvedItems?.getOrNull(0)?.room?.getId()) {
            LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: overriding exist banner")
            countdownDisposable?.disposeSafely()
            countdownDisposable = null
            val latestApprovedFeedItem = validItems?.firstOrNull { feedItem ->
                feedItem.room?.getId() == bannerInfo.value?.roomId
            }
            // This is 0 when no valid item matches the banner's room, which skips the timer.
            val latestApprovedCountdown = latestApprovedFeedItem?.skylightMultiGuestApplyInfo?.permitExpireTime?.minus(ServerTimeUtils.nowSeconds()) ?: 0L
            if (latestApprovedCountdown > 0) {
                LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: starting latest countdown: $latestApprovedCountdown")
                val guestApplyInfo = latestApprovedFeedItem?.skylightMultiGuestApplyInfo
                if (latestApprovedFeedItem != null && guestApplyInfo != null) {
                    // Fires once when that permit expires and pushes the item's apply info to the
                    // data source with updateOnResume false.
                    val latestApprovedDisposable = TimerSource.timer(latestApprovedCountdown, TimeUnit.SECONDS)
                        .compose(IoMainSchedulerTransformer())
                        .subscribe { updateApplyStatus(guestApplyInfo, false) }
                    disposableGroup.add(latestApprovedDisposable)
                }
            }
        }

        // Every value it receives becomes the banner text for the first approved item's room. A
        // value of 0 or below tears the countdown down here, as the completion callback also does.
        val updateCountdown = { countdownNum: Long ->
            // update countdown banner
            val bannerShowInfo = MultiGuestBannerShowInfo(
                bannerShow = true,
                type = BannerType.COUNTDOWN,
                roomId = firstApprovedItem.room?.getId() ?: 0L,
                text = countdownNum.toString(),
            )

            bannerInfo.setValue(bannerShowInfo)
            // when countdown final time, automatically finish countdown banner
            if (countdownNum <= 0) {
                disposableGroup.remove(countdownDisposable)
                countdownDisposable?.disposeSafely()
                countdownDisposable = null
            }
        }
        countdownDisposable?.disposeSafely()
        // The cast handle is kept only in countdownDisposable and is not added to disposableGroup.
        countdownDisposable = IntervalObservable.countdownTicks(0L, startCountDownNum.toLong(), 0L, 1L, TimeUnit.SECONDS)
            .compose(IoMainSchedulerTransformer())
            .subscribe(
                KotlinLambdaCallbackDispatcher(startCountDownNum, updateCountdown),
                ErrorConsumers.DEFAULT,
                {
                    // On completion, the handle is cleared and the banner is reset, so the next
                    // check sees no banner room.
                    disposableGroup.remove(countdownDisposable)
                    countdownDisposable?.disposeSafely()
                    countdownDisposable = null

                    // reset the banner to its default value
                    bannerInfo.setValue(MultiGuestBannerShowInfo(text = ""))
                }
            ) as DisposeHandle
        LiveLogger.info(TAG_LOGGER, "tryStartCountdownBanner: successfully start countdown banner with startCountDownNum = $startCountDownNum")

        firstApprovedItem.skylightMultiGuestApplyInfo?.let {
            // Nothing is marked when the status map value is null.
            MultiLiveEnterHelper.approvedStatus.value?.put(it.preLinkmicId, true)
        }

        val roomId = firstApprovedItem.room?.getId() ?: 0L
        MultiGuestLogger.logEvent(roomId, "toplive_cover_mg_apply_accepted", "show")
    }

    override fun onMultiGuestUpdate(type: Int, message: MultiGuestUpdateSkylightMessage) {
        // map the message type to an apply status
        val newStatus = when (type) {
            // Types 1 to 4 map to statuses 0 to 3, one below the type. Other types give null and
            // skip both the update and the banner check.
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            else -> null
        }
        LiveLogger.info(TAG_LOGGER, "onApplyStatusChanged: receive real apply status = $newStatus from message = $message, roomId = ${message.outRoomApplyStatus?.guestApplyInfo?.roomId}, rawStatus = ${message.outRoomApplyStatus?.guestApplyInfo?.applyStatus}")

        // update apply status
        if (newStatus != null) {
            // A copy is changed instead of the message's own apply info, so the incoming message
            // keeps its raw status.
            message.outRoomApplyStatus?.guestApplyInfo?.let { guestApplyInfo ->

                val newGuestApplyInfo = copyApplyInfo(guestApplyInfo).apply {
                    applyStatus = newStatus
                }
                updateApplyStatus(newGuestApplyInfo, true)
            }

            // Runs even when the message carries no apply info, and re-evaluates the banner from
            // the data source's current items.
            tryStartCountdownBanner()
        }
    }

    /**
     * Publishes the data source's slot result, which is null without a data source, then refreshes
     * hasValidItems because the new status can move an item in or out of the 0..2 range.
     */
    fun updateApplyStatus(guestApplyInfo: GuestApplyInfo, updateOnResume: Boolean) {
        // notify pair subscribers
        val updateInfo = dataSource?.computeGuestSlot(guestApplyInfo, updateOnResume)
        updateResult.setValue(updateInfo)

        hasValidItems.setValue(!validItems.isNullOrEmpty())
    }

    fun openCoverRoom(feedItem: FeedItem?) {
        val room = feedItem?.room ?: return

        val roomId = room.id
        // Non-positive room ids are ignored, as are items without a room.
        if (roomId <= 0L) return

        // Serialized ids of all valid items' rooms in feed order, or an empty string when there
        // are none.
        val roomIdListJSON = if ((validItems?.size ?: 0) >= 1) {
            validItems?.map {
                it?.room?.getId()
            }.serialize().toString()
        } else {
            ""
        }

        // Rooms of valid items, skipping items without one, copied into an ArrayList.
        val feedItems = validItems?.mapNotNull { it.room }?.let { ArrayList<Room>(it) }
        val eventPage = "toplive_live_cover"
        val requestId = feedItem.requestId()
        val triggerLabel = MultiLiveEnterHelper.getFeedApplyLabel(feedItem)
        MultiLiveEnterHelper.openRoomWithConfig(
            roomId = roomId,
            room = room,
            eventPage = eventPage,
            requestId = requestId,
            roomIdListJSON = roomIdListJSON,
            feedItems = feedItems,
            preload_enable = 1,
            dm_trigger_label = triggerLabel,
        )
    }

    companion object {
        private const val TAG_LOGGER = "SkylightMultiGuestApplyController"

        /**
         * Copies only the eight listed properties into a new GuestApplyInfo, and any other
         * property keeps its constructor default.
         */
        @JvmStatic
        fun copyApplyInfo(target: GuestApplyInfo) = GuestApplyInfo().apply {
            applyStatus = target.applyStatus
            applyTime = target.applyTime
            permitTime = target.permitTime
            permitExpireTime = target.permitExpireTime
            channelId = target.channelId
            roomId = target.roomId
            preLinkmicId = target.preLinkmicId
            ownerNickName = target.ownerNickName
        }
    }
}
