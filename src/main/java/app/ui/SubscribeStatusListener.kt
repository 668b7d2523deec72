/*
 * Completes a subscription purchase once a confirmation arrives, either as a
 * SubContractStatusMessage through onMessage or as a PushContractStatusResult through
 * onPushContractStatus. Both paths check handledIds before calling finishSubscribe.
 * finishSubscribe records the id and maps the badge and toast into a result, reports a purchase
 * event and calls the request's success callback. pollOrder is the active path: it records and
 * reports a query start, then runs checkOrderStatusFlow2 on the IO dispatcher and hands its first
 * result to the caller's callback on Main.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.live.base.model.user.SubscribeBadge
import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct
import com.bytedance.android.livesdk.livesetting.subscription.SubscribeCheckOrderRetryIntervalSetting
import com.bytedance.android.livesdk.model.message.PushContractStatusResult
import com.bytedance.android.livesdk.model.message.SubContractStatusMessage
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class SubscribeStatusListener(val packageConfig: PgcOrderRequest?) : OnMessageListener,
    ContractStatusCallback {
    /**
     * Contract or order ids that finishSubscribe has already completed; every entry point checks
     * this list to avoid finishing twice.
     */
    val handledIds: MutableList<String> = ArrayList()

    var messageManager: IMessageManager? = null
    /**
     * The tracker is built on the first .value access; it records query states and looks up
     * resubscribe state by contract intent and id.
     */
    val lazyTracker = LazyFactory2.createLazy(TrackerFactory())
    val subOrderRequest = SubOrderResultRequest(this)

    override fun onMessage(message: IMessage) {
        // Without a package config no message is handled at all.
        packageConfig ?: return
        if(message is SubContractStatusMessage){
            message.data?.let {
                // Only status 1 is acted on; messages with any other status are ignored.
                if (it.status == 1) {
                    // A null contract id becomes "" so the duplicate check still has a key.
                    val contractId = it.contractid ?: ""
                    // 已经回调过直接返回
                    if(handledIds.contains(contractId)){
                        return
                    }
                    finishSubscribe(message.data, packageConfig)
                    (packageConfig as? PaymentContext)?.trackParams?.let {
                        it["trigger_from"] = "normal_iap_finish"
                    }
                    message.data?.let {
                        val currentTiming = PgcLogger.currentElapsedTime()
                        val packageConfig = packageConfig
                        val cIntentId = it.contractid
                        // This path logs error code -1, while onPushContractStatus reports -3. The
                        // callback result falls back to "unknown" when the tracker has no
                        // resubscribe state.
                        subOrderRequest.reportStatusLog(
                            buildStatusLog(
                                packageConfig,
                                cIntentId,
                                currentTiming,
                                -1,
                                lazyTracker.value.findResubscribeState(
                                    packageConfig.contractIntent,
                                    contractId
                                )?.callbackResult ?: "unknown"
                            )
                        )
                        PgcLogger.lastTimestamp = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * A duplicate order or contract id returns early, with no event and no callback. Data of any
     * other type skips the mapping, so the callback gets an empty result.
     */
    fun finishSubscribe(data: Any?, packageConfig: PgcOrderRequest?) {
        Logger.info(
            "MultiTier",
            "finishSubscribe package id = " + this.packageConfig?.packageId
        )
        val callbackResult = UnifiedCheckOrderResult()
        when (data) {
            is CheckSubOrderResultStruct -> {
                if (handledIds.contains(data.orderID)) return
                SystemClock.uptimeMillis()
                lazyTracker.value.recordQueryState(
                    data.orderID,
                    packageConfig?.contractIntent,
                    QueryOrderState.QUERY_ORDER_SUCCEED
                )
                handledIds.add(data.orderID)

                callbackResult.apply {
                    val subInfo = data.subChargeInfo
                    // Order results carry a ready SubscribeBadge, whereas push results below need
                    // one built from the badge images.
                    subscribeBadge = subInfo?.subLevel?.subscribeBadge
                    toast = data.toast
                }
            }

            is PushContractStatusResult -> {
                if (handledIds.contains(data.contractid)) return
                lazyTracker.value.recordQueryState(
                    data.contractid,
                    packageConfig?.contractIntent,
                    QueryOrderState.QUERY_ORDER_SUCCEED
                )
                handledIds.add(data.contractid)

                callbackResult.apply {
                    val subInfo = data.subInfo
                    // The badge stays null when the push has no badge, which only changes the
                    // extra log line below.
                    subscribeBadge = subInfo?.subLevel?.badge?.let { badge ->
                        SubscribeBadge().apply {
                            originImage = badge.originImg
                            previewImage = badge.previewImg
                        }
                    }
                    toast = data.toast
                }
            }
        }
        // skipRetry 为 true 时不上报购买成功埋点
        if (packageConfig == null || !packageConfig.skipRetry) {
            val cjPackageConfig = packageConfig
            LiveEventFactory.create("livesdk_subscription_purchase_successfully").apply {
                setChannelGlobals()
                value(cjPackageConfig?.periodType, eventKey = "subscribe_type")
                value("IAP", eventKey = "payment_method")
                params(cjPackageConfig?.extraParams)
                params(cjPackageConfig?.trackParams)
                value(0, eventKey = "is_shorten_version")
                value(cjPackageConfig?.showEntrance, eventKey = "show_entrance")
                SubscriptionReporter.addDiscountParams(this)
                eventLogger()
            }
        }
        if (callbackResult.subscribeBadge != null) {
            Logger.info(
                "MultiTier",
                "1.send subscribe success event package id = " + packageConfig?.packageId
            )
        }
        Logger.info(
            "MultiTier",
            "1.send subscribe success event package id = " + packageConfig?.packageId
        )
        // The callback comes from this instance's config, not from the parameter, so both call
        // paths notify the same listener.
        this.packageConfig?.callback?.onSuccess(
            this.packageConfig,
            "success",
            "success",
            callbackResult
        )
    }

    /**
     * With its defaults the record is a success with no error, and throwable is always null.
     */
    private fun buildStatusLog(
        packageConfig: PgcOrderRequest,
        contractId: String,
        duration: Long,
        errorCode: Int = 0,
        errorMessage: String = "",
        contractType: String = "",
        isFail: Boolean = false,
    ): QueryStatusLog {
        return QueryStatusLog(
            payload = packageConfig,
            duration = duration,
            contractId = contractId,
            errorCode = errorCode,
            errorMessage = errorMessage,
            contractType = contractType,
            throwable = null,
            isFail = isFail
        )
    }

    /**
     * retryCount and callbackResult are passed to the flow by value, so changes inside it are not
     * seen here. The method returns the same result the callback got, or null when the flow emits
     * nothing.
     */
    suspend fun pollOrder(
        orderId: String,
        packageConfig: PgcOrderRequest,
        isTrial: Boolean,
        showEntrance: String,
        callback: (result: Int?, e: Throwable?) -> Unit,
    ): OrderCheckResult? {
        var retryCount = 0
        val callbackStart = System.currentTimeMillis()
        val extraData = HashMap<String, String?>()
        extraData["orderId"] = orderId
        extraData["to_uid"] = packageConfig.userId

        var callbackResult = -1
        // Any exception while reading or parsing the configured intervals falls back to three 2000
        // ms intervals.
        val retryArray: LongArray = try {
            SubscribeCheckOrderRetryIntervalSetting.value.map { CastLongProtector.parseLong(it) }
                .toLongArray()
        } catch (e: Exception) {
            longArrayOf(2000L, 2000L, 2000L)
        }

        lazyTracker.value.recordQueryState(
            orderId,
            packageConfig.contractIntent,
            QueryOrderState.QUERY_ORDER_STARTED
        )

        // A zero-duration record whose fields only feed the start report.
        val eventLog = buildStatusLog(packageConfig, orderId, 0)

        PgcLogger.reportQueryStatusStart(
            eventLog.payload.isFromLive,
            eventLog.contractId,
            eventLog.payload.subType,
            eventLog.payload.showEntrance,
            NetworkStatusHolder.buildNetworkInfo(eventLog.payload.contextRef.get()),
            eventLog.payload.trackParams,
            payload = eventLog.payload
        )
        // firstOrNull takes the first emission and stops collecting, so a single status result
        // decides the outcome.
        val result = withContext(
            Dispatchers.IO,
            {
                checkOrderStatusFlow2(
                    orderId,
                    packageConfig,
                    callbackResult,
                    retryCount,
                    retryArray,
                    callbackStart,
                    isTrial
                ).firstOrNull()
            }
        )
        // The callback runs on the main thread; both arguments are null when the flow emitted
        // nothing.
        return withContext(
            Dispatchers.Main,
            {
                callback(result?.first, result?.second)
                result
            }
        )
    }

    /**
     * Only pushes for this config's campaignId that have not been handled yet are finished; all
     * others are ignored.
     */
    override fun onPushContractStatus(result: PushContractStatusResult) {
        val packageConfig = packageConfig ?: return
        if (handledIds.contains(result.contractid)) return
        if (result.contractid != packageConfig.campaignId) return
        finishSubscribe(result, packageConfig)
        val currentTiming = PgcLogger.currentElapsedTime()
        PgcLogger.reportQueryStatusSuccess(
            packageConfig.isTrial,
            result.contractid,
            currentTiming,
            -3,
            packageConfig.subType ?: "normal_sub",
            packageConfig.showEntrance ?: "",
            NetworkStatusHolder.buildNetworkInfo(packageConfig.contextRef.get()),
            lazyTracker.value.findResubscribeState(
                packageConfig.contractIntent,
                result.contractid
            )?.callbackResult ?: "unknown",
            payload = packageConfig
        )
        PgcLogger.lastTimestamp = System.currentTimeMillis()
    }

    companion object {
        const val ZERO = 0
    }
}
