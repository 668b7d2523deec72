/*
 * Delivers a subscription purchase from one of three sources: a polled check-order result, a
 * pushed contract status, or a contract status message from the message manager. The success paths
 * all end in finishSubscribe, which uses processedIds to handle each id once. It records
 * QUERY_ORDER_SUCCEED in the lazily created repository, builds a UnifiedCheckOrderResult with
 * badge and toast, sends the purchase-success event and calls the package's result callback.
 * pollCheckOrder runs the poll on the IO dispatcher and does its reporting on the main dispatcher,
 * and all paths share the SubscribeReporter2 timestamps.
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
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 用于处理购买发货的动作，整合checkSubOrder以及合约状态(contractStatusResult)的发货结果。
 */
class SubscribeOrderManager(val subscribePackage: PurchaseRequest?) : OnMessageListener, ContractStatusListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Builds the status log entry that the check-order reports here are made from; callers pass
     * only what differs, and resubscribeAutoDiscountStatus is always empty.
     */
    fun createEvent(
        subscribePackage: PurchaseRequest,
        orderId: String,
        duration: Long,
        resultCode: Int = DEFAULT_FLAG,
        queryOrderResultCode: String = "",
        autoDiscountStatus: String = "",
        resubscribe: Boolean = false
    ) = QueryStatusLogWithId(
        subscribePackage,
        duration,
        orderId, resultCode, queryOrderResultCode,
        autoDiscountStatus, resubscribe = resubscribe, resubscribeAutoDiscountStatus = ""
    )

    var messageManager: IMessageManager? = null

    /**
     * Order and contract ids already delivered. finishSubscribe adds to this list, and each entry
     * point returns early on a hit, so the same id arriving by poll, push and message is delivered
     * once. Lookups are linear.
     */
    private val processedIds = ArrayList<String>()
    /**
     * Created on first use; it holds the per-order purchase states that finishSubscribe and
     * pollCheckOrder record and that the resubscribe lookups read.
     */
    private val queryOrderRepoLazy = lazy {
        PollingCheckOrderOrderRepository()
    }
    /**
     * contractStatusPoll reaches checkSubOrderStatus through this task, which is given this
     * manager.
     */
    internal val checkOrderTask = CheckSubOrderTask(this)

    /**
     * Acts on a push only when a package is set, the id is new and the id equals the package's
     * extraToken; pushes for other purchases are dropped.
     */
    override fun onContractStatus(contractStatus: PushContractStatusResult) {
        val subscribePackage = subscribePackage ?: return

        //不处理已经处理的订单id
        if (processedIds.contains(contractStatus.contractid)) {
            return
        }

        if (contractStatus.contractid != subscribePackage.extraToken) return

        // The PushContractStatusResult branch marks the id processed, so a later poll or message
        // with the same id returns early.
        finishSubscribe(contractStatus, subscribePackage)
        val autoSubscribe = subscribePackage.autoSubscribe
        val orderId = contractStatus.contractid
        val paymentType = (subscribePackage.paymentType ?: "normal_sub")
        val entrance = subscribePackage.entrance ?: ""
        val networkType = NetworkStatusHolder.buildNetworkInfo(subscribePackage.contextRef.get())
        val queryOrderRepo = queryOrderRepoLazy.value

        val packageContractIntent = subscribePackage.contractIntent
        val contractId = contractStatus.contractid
        // The resubscribe state's callback result becomes the reported status; with no recorded
        // state, "unknown" is reported.
        val resubscribePurchaseState = queryOrderRepo.findResubscribeState(packageContractIntent, contractId)

        val callbackResult = resubscribePurchaseState?.getCallbackResult() ?: "unknown"
        // The duration is measured from the previous event, which is why lastEventTime is only
        // updated after this report; -3 is passed as the result code.
        SubscribeReporter2.reportQueryStatusSuccess(
            autoSubscribe, orderId,
            SubscribeReporter2.elapsedSinceLastEvent(),
            -3,
            paymentType,
            entrance,
            networkType,
            callbackResult,
            emptyMap(),
            subscribePackage
        )
        //记录最近一次事件的时间
        SubscribeReporter2.lastEventTime = System.currentTimeMillis()
    }

    /**
     * Completes one purchase from either a CheckSubOrderResultStruct or a
     * PushContractStatusResult. Both branches skip ids already processed, record
     * QUERY_ORDER_SUCCEED and copy the badge and toast into the result. Any other type, null
     * included, leaves the result empty but still reaches the event and the callback.
     */
    internal fun finishSubscribe(subscribeStatus: Any?, subscribePackage: PurchaseRequest?) {
        LiveLog.i("MultiTier", "finishSubscribe package id = ${this.subscribePackage?.packageId}")
        var result = UnifiedCheckOrderResult()
        when (subscribeStatus) {
            is CheckSubOrderResultStruct -> {
                with(subscribeStatus) {
                    if (processedIds.contains(this.orderID)) {
                        //不处理已经处理的订单id
                        return
                    }
                    // Overwrites the query start time; in the poll path, pollCheckOrder has
                    // already computed its cost from the earlier value before calling here.
                    SubscribeReporter2.queryStartUptime = SystemClock.uptimeMillis()
                    val packageContractIntent = subscribePackage?.contractIntent
                    queryOrderRepoLazy.value.recordOrderState(this.orderID,
                        packageContractIntent,
                        PurchaseState2.QUERY_ORDER_SUCCEED
                    )
                    processedIds.add(this.orderID)
                    result.subscribeBadge = this.subChargeInfo?.subLevel?.subscribeBadge
                    result.toast = this.toast
                }
            }
            is PushContractStatusResult -> {
                with(subscribeStatus) {
                    if (processedIds.contains(this.contractid)) {
                        //不处理已经处理的订单id
                        return
                    }
                    val packageContractIntent = subscribePackage?.contractIntent
                    queryOrderRepoLazy.value.recordOrderState(this.contractid,
                        packageContractIntent,
                        PurchaseState2.QUERY_ORDER_SUCCEED
                    )
                    processedIds.add(this.contractid)
                    // The push carries its badge images in its own type, so they are copied into a
                    // new SubscribeBadge; with no badge, the result's badge stays null.
                    result.subscribeBadge = this.subInfo?.subLevel?.badge?.let {
                        SubscribeBadge().apply {
                            originImage = it.originImg
                            previewImage = it.previewImg
                        }
                    }
                    result.toast = this.toast
                }
            }
        }
        //未设置 flag 时上报购买成功事件
        if (subscribePackage?.flag != true) {
            // A null flag counts as not set, so a null package still sends the event, with every
            // package-derived value null.
            val monitorExtra = subscribePackage?.extraParams
            val resultCodeStr = subscribePackage?.subscribeType
            val monitorTrack = subscribePackage?.trackParams
            val entranceValue = subscribePackage?.entrance
            LiveEventFactory.createEvent("livesdk_subscription_purchase_successfully").apply {
                setChannelGlobals()
                putValue(resultCodeStr, "subscribe_type")
                putValue("IAP", "payment_method")
                putAllParams(monitorExtra)
                putAllParams(monitorTrack)
                putValue(0, "is_shorten_version")
                putValue(entranceValue, "show_entrance")
                GuideTracker.addAutoDiscountParams(this)
            }.send()
        }
        if (result.subscribeBadge != null) {
            LiveLog.i("MultiTier", "1.send subscribe success event package id = ${subscribePackage?.packageId}")
        }
        LiveLog.i("MultiTier", "1.send subscribe success event package id = ${subscribePackage?.packageId}")
        // The callback comes from the manager's own subscribePackage, not from the parameter, and
        // it receives the result even when neither branch filled it.
        this.subscribePackage?.resultCallback?.onSuccess(this.subscribePackage, "success", "success", result)
    }

    /**
     * 轮询获取订单处理状态
     * @param orderId 订单号
     * @param subscribePackage 订阅包信息
     * @param listener 获取订单处理结果
     */
    suspend fun pollCheckOrder(
        orderId: String, subscribePackage: PurchaseRequest,
        orderSigned: Boolean, autoDiscount: String?, listener: (result: Int, throwable: Throwable?) -> Unit
    ): PollResult {
        // Shared by reference with the mapper and retry policy; its value after polling goes into
        // every finish report.
        val pollingCount = IntRef()
        val startTimeMills = System.currentTimeMillis()
        val eventParams = hashMapOf<String, String?>("orderId" to orderId).apply {
            put("to_uid", subscribePackage.toUid)
        }
        val querySubLevel = IntRef()
        // Starts at -1 and is passed to the mapper by reference, so the failure branches report
        // whatever it holds after polling.
        querySubLevel.element = -1
        // Each setting string is parsed to a Long, so ["1000","3000"] gives [1000, 3000]. If
        // reading or parsing throws, three intervals of 2000 are used instead.
        val queryTimeIntervals = try {
            SubscribeCheckOrderRetryIntervalSetting.value.map {
                CastLongProtector.parseLong(it)
            }.toLongArray()
        } catch (e: Exception) {
            LongArray(3) {
                2000L
            }
        }
        val packageContractIntent = subscribePackage.contractIntent
        val callbackResult1 = "callback_result"
        // Marks the order as started before the first request, so the repository holds a state for
        // it during polling.
        queryOrderRepoLazy.value.recordOrderState(orderId, packageContractIntent,
            PurchaseState2.QUERY_ORDER_STARTED
        )
        checkOrderTask.reportQueryStart(createEvent(subscribePackage, orderId, 0))
        // The network poll runs on the IO dispatcher, and this coroutine stays suspended until one
        // of the poll consumers resumes the continuation.
        val pollResult = withContext(Dispatchers.IO) {
            contractStatusPoll(this@SubscribeOrderManager,
                subscribePackage,
                orderId,
                querySubLevel,
                pollingCount,
                queryTimeIntervals,
                startTimeMills,
                orderSigned
            )
        }

        // Reporting, the listener and finishSubscribe run on the main dispatcher, and the poll
        // result is returned unchanged.
        return withContext(Dispatchers.Main) {
            when (pollResult) {
                is PollResult.Success -> {
                    eventParams["monitor_is_success"] = "0"
                    // pay_type is "1" whenever autoDiscount is non-null, even an empty string, and
                    // "0" only for null.
                    eventParams["pay_type"] = if (autoDiscount != null) "1" else "0"
                    eventParams[callbackResult1] = pollResult.subscribeStatus.toString()
                    eventParams["monitor_service"] = "pay_service"
                    //没有明确的安全等级时记为 -1
                    querySubLevel.element = pollResult.subscribeStatus?.payChannelInfo?.paySafeLevel?.toInt() ?: -1
                    val queryFinishUptime = SystemClock.uptimeMillis()
                    SubscribeReporter2.queryFinishUptime = queryFinishUptime
                    // Cost is measured on the uptime clock from queryStartUptime, which this class
                    // sets only in finishSubscribe.
                    PurchaseMonitor.cost = queryFinishUptime - SubscribeReporter2.queryStartUptime
                    createEvent(subscribePackage, orderId, PurchaseMonitor.cost)
                        .monitorCode(BaseMonitor.CODE_SUCCESS)
                        .setTimeParams(startTimeMills, pollingCount.element, querySubLevel.element)
                        .reportFinish(eventParams)
                    PurchaseMonitor.startTimeMills = System.currentTimeMillis()

                    //上报checkOrder成功
                    SubscribeReporter2.reportQueryOrderSuccess(orderId,
                        SubscribeReporter2.elapsedSinceQueryOrder(),
                        pollingCount,
                        pollResult.subscribeStatus?.toast
                    )
                    // Only the success branch delivers the purchase, and it does not call
                    // listener, which is invoked only on failures.
                    finishSubscribe(pollResult.subscribeStatus, subscribePackage)
                }

                is PollResult.ServerError -> {
                    // The listener gets the server's error code with no throwable, before any
                    // reporting.
                    listener.invoke(pollResult.errorCode, null)
                    val now = System.currentTimeMillis()
                    eventParams["monitor_is_success"] = "1"
                    eventParams["pay_type"] = if (autoDiscount != null) "1" else "0"
                    eventParams[callbackResult1] = pollResult.errorCode.toString()
                    eventParams["monitor_service"] = "pay_service"
                    SubscribeReporter2.queryFinishUptime = SystemClock.uptimeMillis()
                    PurchaseMonitor.cost = now - SubscribeReporter2.queryStartUptime
                    createEvent(subscribePackage, orderId, PurchaseMonitor.cost)
                        .monitorCode(pollResult.errorCode)
                        .setTimeParams(startTimeMills, pollingCount.element, querySubLevel.element)
                        .message(BaseMonitor.LAST_ERROR_MESSAGE, "error")
                        .monitorPaySafeLevel(querySubLevel.element)
                        .reportFinish(eventParams)
                    PurchaseMonitor.startTimeMills = System.currentTimeMillis()
                }

                is PollResult.Throwable -> {
                    // A thrown failure reaches the listener as CHECK_ORDER_FAILED, with the
                    // throwable attached.
                    listener.invoke(BasePurchaseContract.MonitorCode2.CHECK_ORDER_FAILED, pollResult.throwable)
                    val now = System.currentTimeMillis()
                    eventParams["monitor_is_success"] = "1"
                    eventParams["pay_type"] = if (autoDiscount != null) "1" else "0"
                    eventParams[callbackResult1] = pollResult.throwable.message
                    eventParams["monitor_service"] = "pay_service"
                    SubscribeReporter2.queryFinishUptime = SystemClock.uptimeMillis()
                    PurchaseMonitor.cost = now - SubscribeReporter2.queryStartUptime
                    createEvent(subscribePackage, orderId, PurchaseMonitor.cost)
                        .monitorCode(BasePurchaseContract.MonitorCode2.CHECK_ORDER_FAILED)
                        .setTimeParams(startTimeMills, pollingCount.element, querySubLevel.element)
                        .monitorException(pollResult.throwable)
                        .monitorPaySafeLevel(querySubLevel.element)
                        .reportFinish(eventParams)
                    PurchaseMonitor.startTimeMills = System.currentTimeMillis()
                }
            }
            pollResult
        }
    }

    /**
     * Only a SubContractStatusMessage whose data status is 1 completes a purchase, and only when a
     * package is set.
     */
    override fun onMessage(message: IMessage?) {
        val subscribePackage = subscribePackage
        if (message is SubContractStatusMessage && subscribePackage != null) {
            if (message.data?.status == 1) {
                // A missing contract id becomes an empty string, which then serves as the dedupe
                // key.
                val messageContractId = message.data?.contractid ?: ""
                //不处理已经处理的订单id
                if (processedIds.contains(messageContractId)) {
                    return
                }
                // Unlike the push path, the id is not compared with the package's extraToken.
                finishSubscribe(message.data, this.subscribePackage)
                // trigger_from is added after finishSubscribe, so the purchase-success event
                // already sent there does not carry it.
                this.subscribePackage?.trackParams?.put("trigger_from", "normal_iap_finish")
                message.data?.let {
                    // The duration is taken from the previous event time before lastEventTime is
                    // reset below.
                    val duration = SubscribeReporter2.elapsedSinceLastEvent()
                    val orderId = it.contractid
                    val contractIntent = subscribePackage.contractIntent
                    val contractId = messageContractId
                    val resubscribePurchaseState =
                        queryOrderRepoLazy.value.findResubscribeState(contractIntent, contractId)
                    val autoDiscountStatus =
                        resubscribePurchaseState?.getCallbackResult()
                            ?: "unknown"
                    // Reported with result code -1 and the resubscribe callback result, or
                    // "unknown" when no state is recorded.
                    val queryStatusLogWithId = createEvent(
                        subscribePackage,
                        orderId, duration,
                        -1, autoDiscountStatus
                    )
                    checkOrderTask.reportQueryStatus(queryStatusLogWithId)
                    //记录最近一次事件的时间
                    SubscribeReporter2.lastEventTime = System.currentTimeMillis()
                }
            }
        }
    }
}
