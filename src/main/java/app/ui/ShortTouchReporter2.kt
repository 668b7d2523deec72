/*
 * Builds and logs short-touch analytics events through LiveEventFactory, and prunes the per-card
 * reports kept in ShortTouchRegistry2.reports. getReport, reportAllInOne, removeCard and
 * removeItem do nothing, or return null, when LiveShortTouchAllInOneReportSetting is off.
 * reportRequest always logs. reportAllInOne turns a ShortTouchReport into timing deltas, 0/1
 * flags, a user type and a composite live scene label.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchAllInOneReportSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel

object ShortTouchReporter2 {
    /**
     * The underscore is added only after a non-empty prefix, so the first scene part has no
     * leading separator. For example, "" becomes "mg", while "cohost" becomes "cohost_mg".
     */
    fun withUnderscore(prefix: String): String {
        return if (prefix.isNotEmpty()) "${prefix}_" else prefix
    }

    /**
     * Returns null whenever the setting is off, even if a report is stored under the key.
     */
    fun getReport(key: String): ShortTouchReport? {
        if (!LiveShortTouchAllInOneReportSetting.enable()) {
            return null
        }
        val report = ShortTouchRegistry2.reports[key]
        return report
    }

    fun reportAllInOne(report: ShortTouchReport, channel: DataChannel?, room: Room?, dataMap: Map<String, Any?>?) {
        if (!LiveShortTouchAllInOneReportSetting.enable()) {
            return
        }

        val builder = LiveEventFactory.createEvent("livesdk_shorttouch_all_in_one").apply {
            startEvent()
            setDataChannelLogs(channel)
            // The user type is anchor first, then admin, otherwise user. A null channel counts as
            // user.
            val userType = if (channel != null) {
                if (channel.isAnchor()) {
                    "anchor"
                } else {
                    if (AdminChecker.isAdmin(channel)) {
                        "admin"
                    } else {
                        "user"
                    }
                }
            } else {
                "user"
            }
            putValue(userType, "user_type")
            putValue(report.touchType, "short_touch_type")
            // The delay is -1 when no show time was recorded (zero or less). Otherwise it is
            // measured from startTime, e.g. startTime 1000 and bigCardShowTime 1300 give 300.
            putValue(
                if (report.bigCardShowTime <= 0) -1L else report.bigCardShowTime - report.startTime,
                "big_card_show_delay"
            )
            putValue(report.bigCardLoadDuration, "big_card_load_duration")
            // Show duration is end minus show time, e.g. show at 1300 and end at 2300 give 1000.
            putValue(report.bigCardEndTime - report.bigCardShowTime, "big_card_show_duration")
            putValue(report.bigCardType, "big_card_type")
            putValue(report.bigCardLoadState, "big_card_load_state")
            putValue(report.bigCardQueueSize, "big_card_queue_size")
            putValue(report.smallCardShowTime - report.startTime, "small_card_show_delay")
            putValue(report.smallCardLoadDuration, "small_card_load_duration")
            putValue(report.smallCardEndTime - report.smallCardShowTime, "small_card_show_duration")
            putValue(report.smallCardIndex, "small_card_index")
            putValue(report.smallCardType, "small_card_type")
            putValue(report.smallCardLoadState, "small_card_load_state")
            putValue(report.smallCardCountWhenRemove, "small_card_count_when_remove")
            putValue(report.smallCardCountWhenAdd, "small_card_count_when_add")

            putValue(report.exitType, "exit_type")

            // Booleans are sent as 1 or 0.
            putValue(if (report.isRefresh) 1 else 0, "is_refresh")
            putValue(if (report.isContainerReady) 1 else 0, "is_container_ready")
            putValue(if (report.isBigCardShow) 1 else 0, "is_big_card_show")
            putValue(if (report.isSmallCardShow) 1 else 0, "is_small_card_show")

            // Scene parts are joined with '_', e.g. "cohost_mg_game"
            var liveScene = ""
            val interact = ServiceLocator26.getService(IInteractService::class.java)
            // A true flag in dataMap, under the keys ShortTouchWidgetListener writes into
            // slotVisibility, takes precedence over the interact service. Without it, cohost needs
            // an active or pending co-host link, or more than one linked user id. Exactly one
            // linked user id does not count.
            if (dataMap != null && dataMap[ShortTouchRegistry2.coHostKey] == true) {
                liveScene = "cohost"
            } else if (interact != null) {
                if (interact.isCoHostLinked() || interact.isCoHostLinking()) {
                    liveScene = "cohost"
                } else {
                    val guestApplyManager = interact.getLinkedUserIds()
                    if (guestApplyManager != null && guestApplyManager.size > 1) {
                        liveScene = "cohost"
                    }
                }
            }

            // The multi-guest part is appended after any cohost part, following the same rule of
            // dataMap flag first, then the service.
            if (dataMap != null && dataMap[ShortTouchRegistry2.multiGuestKey] == true) {
                liveScene = "${withUnderscore(liveScene)}mg"
            } else if (interact != null) {
                if (interact.isMultiGuestEnabled() || interact.isMultiGuestLinked()) {
                    liveScene = "${withUnderscore(liveScene)}mg"
                }
            }

            // The game and ecom parts need a non-null room. The smb check below receives the room
            // even when it is null.
            room?.let {
                if (it.hashtag?.isUseGameTagAsHashTag == true) {
                    liveScene = "${withUnderscore(liveScene)}game"
                }

                val hostService = ServiceLocator26.getService(IHostAction::class.java)
                if (hostService != null && hostService.isECVisible(it)) {
                    liveScene = "${withUnderscore(liveScene)}ecom"
                }
            }

            if (PinCardPermission.check(room)) {
                liveScene = "${withUnderscore(liveScene)}smb"
            }

            // With no part matched, the scene is "normal". A room matching only the ecom check
            // yields "ecom".
            if (liveScene.isEmpty()) {
                liveScene = "normal"
            }
            putValue(liveScene, "live_scene")
        }

        // The event is sent only after every value has been set inside apply.
        builder.eventLogger()
    }

    fun reportRequest(
        channel: DataChannel?,
        isFirstStage: Boolean,
        isSuccess: Boolean?,
        requestDuration: Long?,
        errorCode: Int?,
        envelopPermission: String?,
        goodyBagPermission: String?
    ) {
        // Stage is 0 for the first stage and 1 otherwise. Nullable arguments are added only when
        // non-null, so absent values leave their keys out of the event.
        val builder = LiveEventFactory.createEvent("livesdk_short_touch_request").apply {
            startEvent()
            setDataChannelLogs(channel)

            putValue(if (isFirstStage) 0 else 1, "stage")
            putValue(if (channel != null && channel.isAnchor()) 1 else 0, "is_anchor")
            isSuccess?.let {
                putValue(if (it) 1 else 0, "is_success")
            }
            requestDuration?.let {
                putValue(it, "request_duration")
            }
            errorCode?.let {
                putValue(it, "error_code")
            }
            envelopPermission?.let {
                putValue(it, "envelop_permission")
            }
            goodyBagPermission?.let {
                putValue(it, "goody_bag_permission")
            }
        }

        builder.eventLogger()
    }

    /**
     * Drops the report stored under the card's cache key. For a ShortTouchMiniCard with card info,
     * it also drops the report stored under its card id.
     */
    fun removeCard(card: ShortTouchBase) {
        if (!LiveShortTouchAllInOneReportSetting.enable()) {
            return
        }
        val reports = ShortTouchRegistry2.reports
        reports.remove(card.getCacheKey())

        if (card is ShortTouchMiniCard) {
            card.cardInfo?.getCardId()?.let {
                reports.remove(it)
            }
        }
    }

    /**
     * Drops both the mini card's report, if miniInfo has a card id, and the main card's report.
     */
    fun removeItem(item: ShortTouchItem2) {
        if (!LiveShortTouchAllInOneReportSetting.enable()) {
            return
        }
        item.miniInfo?.getCardId()?.let {
            ShortTouchRegistry2.reports.remove(it)
        }
        val id = item.info.getCardId()
        ShortTouchRegistry2.reports.remove(id)
    }
}
