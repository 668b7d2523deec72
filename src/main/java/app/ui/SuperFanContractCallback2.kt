/*
 * Listens to the super-fan contract purchase flow and turns each outcome into UI work, analytics
 * and a final call on the result listener. The failure handlers post a main-thread task built from
 * the activity holder and the error, then fail the result listener. Polling success does the main
 * work: it refreshes the fans club cache, opens the right fans club page, sends the success
 * events, updates the fans club info and only then reports success. The view model's lastSecUid is
 * shared state: onContractCreated writes the contract id, and the purchase event in
 * onPollingSuccess reads it back as the order id.
 */
package app.ui

import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubPageEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.revenue.level.impl.superfan.ui.SuperFanViewModel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS263S0300000_17
import kotlin.jvm.internal.AwS411S0200000_17
import org.json.JSONObject
import alrelin.api.fans.CreateSuperFanContractResult
import alrelin.api.fans.PolingSuperFanContractStatusResult
import webcast.data.RechargeCustomError

class SuperFanContractCallback2(
    private val viewModel: SuperFanViewModel,
    private val purchaseRequest: PurchaseRequest2,
    private val activityRef: ActivityFragmentRef,
    private val anchorId: String,
    private val startTimestamp: Long,
    private val walletRef: Long,
    private val resultCallback: PurchaseListener
) : SuperFanContractListener {

    override fun onSubscribeSuccess(payment: PurchaseResult?) {
        runOnMainThread(AwS411S0200000_17(activityRef, payment, 21))
        resultCallback.onFailure()
    }

    override fun onSubscribeFailed(t: Throwable?, customError: RechargeCustomError?) {
        // The custom error and the throwable both go into the main-thread task before the result
        // listener is failed.
        runOnMainThread(AwS263S0300000_17(customError, activityRef, t, 4))
        resultCallback.onFailure()
    }

    override fun onPollingSuccess(payment: PolingSuperFanContractStatusResult?) {
        // When the fans club service reports itself unavailable, its cache is cleared before the
        // info update further down.
        if (!ServiceLocator26.get(IFansClubService::class.java).isAvailable()) {
            ServiceLocator26.get(IFansClubService::class.java).clearFansClubCache()
        }

        val source = purchaseRequest.source
        // Navigation is skipped only when the debug flag is on and the source is the independent
        // purchase page or OTHERS; with the flag off, every source navigates.
        val isDebugSource = DebugFlags21.enabled &&
            (source == SuperFanSource.INDEPENDENT_PURCHASE_PAGE ||
                source == SuperFanSource.OTHERS)

        if (!isDebugSource) {
            // With the fans club already open, an open-page event flagged as super fan goes on the
            // view model's data channel, and nothing is sent if there is no channel; otherwise a
            // join page is opened through the action handler.
            if (viewModel.fansClubService.isFansClubOpen()) {
                val dataChannel = viewModel.getDataChannel()
                if (dataChannel != null) {
                    val info = OpenFansClubPageInfo(purchaseRequest.sourcePage, false, false, null, isSuperFan = "1")
                    dataChannel.put(OpenFansClubPageEvent::class.java, info)
                }
            } else {
                // The URI appends the request's source page and the anchor id as raw query values
                // after the fixed redirect prefix, and ends with the join trigger type.
                var builder = StringBuilderUtils.newBuilder()
                builder = builder.append("aweme://roma_redirect/?spark_page=fan_club_user_join_super_fan&roma_group_key=spark_page_fan_club_user_join_super_fan&roma_page_key=p&is_super_fan=1&source_page=")
                builder = builder.append(purchaseRequest.sourcePage)
                builder = builder.append("&anchor_id=")
                builder = builder.append(anchorId)
                builder = builder.append("&trigger_type=join")

                val uri = StringBuilderUtils.build(builder)
                val actionHandler = ServiceLocator26.get(IActionHandlerService::class.java)
                // The activity is read from the holder at call time and passed to the handler as
                // it is.
                val activity = activityRef.activityRef.get()
                actionHandler.handle(activity, uri)
            }
        }

        // This success event uses action "1"; SuperFanSubscribeCallback sends the same event name
        // with action "2".
        val paySuperfansSuccessEvent = JSONObject().apply {
            put("action", "1")
        }
        EventSender2.dispatchEvent("live_super_fan_subscribe_success", paySuperfansSuccessEvent, System.currentTimeMillis(), false)

        // The open state is read again after navigation; when it is closed, a join success is
        // reported with duration = now − startTimestamp (e.g. 4500 − 1000 = 3500 ms), level 0 if
        // none came back and an empty badge if the channel holds none.
        val isOpen = viewModel.fansClubService.isFansClubOpen()
        if (!isOpen) {
            val fromPage = purchaseRequest.sourcePage
            val dataChannel = viewModel.getDataChannel()
            val duration = System.currentTimeMillis() - startTimestamp
            val level = payment?.fansLevelInfo?.level ?: 0L
            val badgeStatusChannel = DataChannelGlobal.INSTANCE.get(BadgeStatusChannel::class.java)
            val badge = (badgeStatusChannel as String?) ?: ""

            FansClubEventReporter.reportJoinSuccess(
                fromPage, dataChannel, duration, -1, level, 0, badge, true, "superfan"
            )
        }

        val receiveId = payment?.fansLevelInfo
        val fansCount = payment?.fansCount ?: 0L
        // Updates the fans club info with the returned level info (possibly null), a fans count
        // that defaults to 0 and walletRef passed through.
        viewModel.fansClubService.updateFansClubInfo(receiveId, fansCount, walletRef, 0L, "")

        // Only purchase type 1 logs this event. Join-guide and independent purchase pages map to
        // "regular", the goal source to "goal" and any other source to "".
        if (purchaseRequest.purchaseType == 1) {
            val builder = LiveEventFactory.createEvent("livesdk_fans_club_superfan_purchase_success")
            builder.setDataChannelLogs(viewModel.getDataChannel())
            builder.putValue(purchaseRequest.enterFrom, "page_enter_from")

            val source2 = purchaseRequest.source
            val pageType = when (source2) {
                SuperFanSource.JOIN_GUIDE_PAGE, SuperFanSource.INDEPENDENT_PURCHASE_PAGE -> "regular"
                SuperFanSource.SUPER_FAN_GOAL -> "goal"
                else -> ""
            }
            builder.putValue(pageType, "purchase_page_type")
            // The order id is whatever onContractCreated stored, so it holds this contract's id
            // only if creation was reported before polling succeeded.
            builder.putValue(viewModel.lastSecUid, "order_id")
            builder.eventLogger()
        }

        // Success is reported last, after all navigation, events and info updates.
        resultCallback.onSuccess()
    }

    override fun onPollingError(t: Throwable?) {
        runOnMainThread(AwS411S0200000_17(activityRef, t, 22))
        resultCallback.onFailure()
    }

    override fun onContractCreated(response: CreateSuperFanContractResult) {
        // Keeps the contract id on the view model so onPollingSuccess can log it as order_id.
        viewModel.lastSecUid = response.contractId
    }

    /**
     * Payment failures reported here lead to no action in this listener.
     */
    override fun onPaymentFailed(response: PurchaseResult?) {}
}
