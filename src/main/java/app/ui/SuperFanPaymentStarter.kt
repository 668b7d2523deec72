/*
 * Starts an in-app purchase for a super-fan contract and reports it. It first collects tracking
 * parameters and attaches an enabled CashierTimer to params. It then reports the order-creation
 * start and prepares the IAP start event before calling iapService.startPurchase with
 * paymentTracker as the listener. If the purchase call throws, the exception is not rethrown; it
 * is reported as an order-creation failure with code 1000 and the elapsed milliseconds.
 */
package app.ui

import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.livesdk.userservice.UserService

class SuperFanPaymentStarter(paymentTracker: SuperFanPayActionListener) {
    /**
     * Stored under the wider PayActionListener type, and that is how it is passed to
     * startPurchase.
     */
    val paymentTracker: PayActionListener = paymentTracker
    val iapService: IapService =
        ServiceLocator.getService(IapService::class.java)

    fun startSuperFanPayment(
        params: SuperFanCreateContractParams,
        reportScene: String,
        eventName: String
    ) {
        val eventParams: MutableMap<String, Any> = hashMapOf()
        eventParams.put("source", "super_fan")
        eventParams.put("source_page", params.extraTag)
        eventParams.put("enter_from", params.orderSourceTag)
        eventParams.put(
            "user_id",
            UserService.getInstance().user().getCurrentUserId()
        )
        eventParams.put("to_user_id", params.tplIdOverride)
        // The timer is placed on params before the purchase starts, so later stages can read its
        // stage; its value in the failure report below comes from here.
        params.cashierTimer = CashierTimer(params.activityProvider.get()).also {
            it.timerEnabled = true
        }
        val trackData: PaymentEventParams =
            PaymentEventParams(eventName, eventParams)
        // The same isFromLive and reportScene go to both the start report and the failure report,
        // so the two can be matched.
        val isFromLive: Boolean = params.isFromLive()
        val networkInfo: KotlinLambdaWrapper =
            NetworkStatusHolder.buildNetworkInfo(params.activityProvider.get())
        SubscriptionReporter.reportCreateIapOrderStart(
            isFromLive,
            reportScene,
            params.productId,
            params.skuId,
            networkInfo,
            params
        )
        val eventParams2: Map<String, String> =
            SuperFanTracker.buildParams(params)
        val paymentStartLog: PcsEventLog =
            EventFactory.createEvent("livesdk_pcs_payment_iap_start")
        paymentStartLog.eventParams.putAll(eventParams2)
        paymentStartLog.putValue(
            System.currentTimeMillis(),
            "timestamp"
        )
        paymentStartLog.setEventType(EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
        val runnable: () -> Unit = {
            iapService.startPurchase(params, trackData, paymentTracker)
        }
        // Timing starts just before the purchase call, so the failure duration covers only
        // startPurchase.
        val startTimeMillis: Long = System.currentTimeMillis()
        try {
            runnable.invoke()
        } catch (e: Exception) {
            // Only exceptions thrown from inside startPurchase reach here. A missing extraParams
            // is sent as an empty map, a missing timer stage as 0, and the network info is built
            // again at failure time.
            SubscriptionReporter.reportCreateIapOrderFail(
                isFromLive,
                reportScene,
                System.currentTimeMillis() - startTimeMillis,
                1000,
                0,
                "",
                "",
                params.productId,
                params.skuId,
                params.extraParams
                    ?: LinkedHashMap(),
                NetworkStatusHolder.buildNetworkInfo(
                    params.activityProvider.get()
                ),
                params.cashierTimer?.stage
                    ?: 0,
                null
            )
        }
    }
}
