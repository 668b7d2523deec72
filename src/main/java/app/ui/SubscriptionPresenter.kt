/*
 * Runs one subscription purchase from validation to payment. prepare takes the PurchaseRequest
 * from baseRequest, looks up a cached template, sets status and sceneType, and either returns true
 * or reports the failure through a toast, reporters and the request's resultCallback.
 * startContractCreation or its silent variant enqueues createOrder. onOrderCreated attaches the
 * contract-status listener, builds the PayRequest, logs, and invokes LaunchBillingAction.
 * onPurchaseFinished launches verification, and release detaches the listener. The request field
 * set by prepare gates every other entry point, and trackingInfo gathers timing and log fields
 * across these calls, so prepare must run first.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.CreateSubOrderResult
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubMockEmptyOfferTokenTestSetting
import com.bytedance.android.livesdk.livesetting.subscription.LiveSubscriptionPaymentTimeCostOptimization
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostNetwork
import com.bytedance.android.message.IMessageService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap
import kotlin.Pair
import kotlin.text.a0
import webcast.api.sub.TemplateInfo
import webcast.api.sub.TemplateListData

/**
 * 订阅相关功能的具体实现
 */
class SubscriptionPresenter : BaseSubscriptionPresenter() {

    /**
     * Assigned only by prepare. Every other method that reads it returns early while it is null,
     * and reportPayError then works with a null context and falls back to an empty map.
     */
    @JvmField
    var request: PurchaseRequest? = null

    /**
     * Each LazyFactory field builds its object on the first read of value, so a presenter that
     * never reaches the matching step never creates it. lazyTracker is read only in
     * reportPayError, to resolve the error message.
     */
    @JvmField
    val lazyTracker = LazyFactory.create<SessionFactoryAlt>(SessionFactory())
    /**
     * Shared log state for one purchase. prepare fills logMap and eventMap, the start methods set
     * startTime, and onOrderCreated derives the duration from it.
     */
    @JvmField
    val trackingInfo = PurchaseOrderParams(null)
    @JvmField
    val contractManager = LazyFactory.create<RequestParams3>(ContractManagerFactory(this))
    /**
     * Its value keeps the messageManager that onOrderCreated attaches and release detaches; a
     * non-null messageManager marks the listener as attached.
     */
    @JvmField
    val messageListener = LazyFactory.create<SubscribeOrderManager>(MessageListenerFactory(this))
    @JvmField
    val reportHelper = LazyFactory.create<SubscribeFeedbackQuestionnaire>(FeedbackQuestionnaireFactory())

    companion object Constants {
        // Used for status and sceneType when the time-cost optimization is off, and as the fixed
        // state argument in the create-order failure reports.
        const val DEFAULT_STATE = 0
    }

    override fun startContractCreation() {
        // Set before the null check, so startTime is refreshed even when no request exists. The
        // duration logged in onOrderCreated is measured from this moment.
        trackingInfo.startTime = System.currentTimeMillis()
        val s = request ?: return
        val counter = contractManager.value
        val l = PgcFailCallback(this, s)
        val t = SubscribeLogReporter.createLogEvent(counter.requestParams, s, 0L, null, null, null, 30)
        SubscribeLogReporter.reportLogEvent(t)
        // Taken just before createOrder and handed to both callbacks, so they receive the moment
        // the request was issued.
        val l1 = System.currentTimeMillis()
        val call = counter.requestParams.createOrder(s)
        // The call is asynchronous. Its outcome reaches the success or failure consumer, and the
        // failure path wraps a PgcFailCallback bound to this presenter and request.
        call.enqueue(
            ExtraBaseResponseSuccess(counter, s, l1),
            ExtraBaseResponseFailure(l, counter, s, l1)
        )
    }

    override fun onOrderCreated(o: Any) {
        // The unchecked cast throws ClassCastException if the caller passes any other type.
        val result = o as CreateSubOrderResult
        val s = request ?: return
        val orderManager = messageListener.value
        // Registration runs only while messageManager is null. release resets it, so the next
        // order after a release registers again. If no room is found, the manager stays null and
        // this block repeats on the next order.
        if (orderManager.messageManager == null) {
            val room = DataChannelGlobal.instance.getData(RoomChannel::class.java) as Room?
            if (room != null) {
                orderManager.messageManager = ServiceLocator12.getService(IMessageService::class.java).get(room.id)
            }
            val manager = orderManager.messageManager
            manager?.addMessageListener(MessageType.SUB_CONTRACT_STATUS_MESSAGE.intType, orderManager)
            // The websocket handler is registered only once and shared by all listeners
            if (!ContractStatusWsHandler.registered) {
                ServiceLocator12.getService(IHostNetwork::class.java)
                    .registerHostWS(134217803, 1, ContractStatusWsHandler)
                ContractStatusWsHandler.registered = true
            }
            ContractStatusWsHandler.listeners.add(orderManager)
        }
        val current = request
        if (current != null) {
            // Invalidates the receiver's NORMAL_SUBSCRIPTION product cache for each of the keys 0,
            // 1 and 2 before payment starts.
            ProductCacheManager.invalidate(current.toUid, 0, SubscriptionType.NORMAL_SUBSCRIPTION)
            ProductCacheManager.invalidate(current.toUid, 1, SubscriptionType.NORMAL_SUBSCRIPTION)
            ProductCacheManager.invalidate(current.toUid, 2, SubscriptionType.NORMAL_SUBSCRIPTION)
        }
        val params = trackingInfo
        val orderMonitor = SubscribeOrderMonitor(monitorContext, params)
        val payCallback = OrderPayCallback(this)
        // The server's bizContent feeds both the parsed pay params and the pay extra, which also
        // carries the current user id as a string.
        val payParams = BizContentParser.parsePayParams(result.bizContent)
        val payExtra = PayExtraFactory.create(
            result.bizContent,
            UserService.getInstance().user().currentUserId.toString()
        )
        val payRequest = PayRequest(result.merchantId, true, payParams, payExtra)
        val isFromLive = s.isFromLive()
        val networkInfo = NetworkStatusHolder.buildNetworkInfo(s.contextRef.get())
        SubscriptionReporter2.reportPayStart(isFromLive, result.contractId, s.source, s.sourceType, networkInfo, s)
        s.eventParams?.put("order_id", result.contractId)
        s.eventParams?.put("biz_content", result.bizContent)
        s.eventParams?.put("livesub_create_contract_intent", s.createContractIntent)
        // A fresh CashierTimer replaces any listener left by prepare, so timing for the pay step
        // starts here with orderCreated set.
        val timer = CashierTimer(s.contextRef.get())
        s.listener = timer
        timer.orderCreated = true
        params.logMap["bizContent"] = result.bizContent
        // Example: startContractCreation set startTime to 1000 and this line runs at 1750, so
        // duration is 750 ms.
        params.logMap["duration"] = System.currentTimeMillis() - params.startTime
        try {
            params.logMap["product"] = JsonUtils.toJson(result)
        } catch (e: Exception) {
            // the product field is optional for the log
        }
        orderMonitor.trackingInfo.logMap["contractId"] = result.contractId
        MonitorReporter.report("ttlive_create_subscription", orderMonitor.trackingInfo.logMap)
        val rechargeMonitor = ServiceLocator12.getService(IWalletService::class.java).rechargeMonitor
        // Skipped when the wallet service exposes no recharge monitor.
        rechargeMonitor?.onEvent(null, orderMonitor.trackingInfo.logMap)
        val action = LaunchBillingAction(orderMonitor, s, payRequest, result, payCallback)
        val startTime = System.currentTimeMillis()
        // Only exceptions thrown synchronously by invoke are caught. They are reported as a pay
        // failure with code 1000, the time since startTime, and an attempt count of 0 when no
        // listener is set.
        try {
            action.invoke()
        } catch (e: Exception) {
            val extras = s.logExtras ?: LinkedHashMap()
            val attempt = s.listener?.payAttempt ?: 0
            SubscriptionReporter2.reportPayFail(
                isFromLive,
                result.contractId,
                System.currentTimeMillis() - startTime,
                1000,
                0,
                "",
                "",
                s.source,
                s.sourceType,
                extras,
                NetworkStatusHolder.buildNetworkInfo(s.contextRef.get()),
                attempt,
                null
            )
        }
    }

    /**
     * Same flow as startContractCreation, but failures go to a NoOpFailCallback through the silent
     * consumers instead of PgcFailCallback.
     */
    override fun startContractCreationSilently() {
        trackingInfo.startTime = System.currentTimeMillis()
        val s = request ?: return
        val counter = contractManager.value
        val l = NoOpFailCallback()
        val t = SubscribeLogReporter.createLogEvent(counter.requestParams, s, 0L, null, null, null, 30)
        SubscribeLogReporter.reportLogEvent(t)
        val l1 = System.currentTimeMillis()
        val call = counter.requestParams.createOrder(s)
        call.enqueue(
            SilentCreateSuccessConsumer(counter, s, l1),
            SilentCreateFailureConsumer(l, counter, s, l1)
        )
    }

    /**
     * When z is true and the optimization setting is on, every failure branch returns false at
     * once, before any toast, report or callback. Only the path that reaches the success branch
     * returns true.
     */
    override fun prepare(z: Boolean): Boolean {
        NetworkStatusHolder.refresh()
        val s = baseRequest
        // Any other baseRequest type returns false and leaves request unchanged.
        val req = if (s is PurchaseRequest) s else null
        if (req == null) {
            return false
        }
        request = req
        // A test setting blanks the offer token, which drives the request into the empty-token
        // branches below.
        if (LiveSubMockEmptyOfferTokenTestSetting.getValue()) {
            request?.offerToken = ""
        }
        val req2 = request ?: return false
        val isFromLive = req2.isFromLive()
        val skuName = req2.skuName
        val productId = req2.productId
        val toUid = req2.toUid
        // The first cache entry whose key matches the receiver's uid is used
        var templateListData: TemplateListData? = null
        for (entry in (ProductCacheManager.cacheMap as LinkedHashMap<*, *>).entries) {
            if (!a0.LJJIIJZLJL(entry.key as CharSequence, toUid, false)) {
                continue
            }
            templateListData = (entry.value as ProductCache?)?.templateCache?.second
            break
        }
        val matcher = TemplateMatcher(skuName, productId)
        // Lists are searched in order templateList, planChangeOptions, fallbackTemplateList; a
        // null list is skipped and the first match wins. No cache hit gives null, which makes
        // hasBasePlanId false.
        val result: TemplateInfo? = if (templateListData != null) {
            templateListData.templateList?.firstOrNull { matcher(it) }
                ?: templateListData.planChangeOptions?.firstOrNull { matcher(it) }
                ?: templateListData.fallbackTemplateList?.firstOrNull { matcher(it) }
        } else {
            null
        }
        val basePlanId = result?.basePlanId
        val hasBasePlanId = basePlanId != null && ViewUtils.isNotEmptyString(basePlanId)
        // With the optimization on, z=true gives status 1 and sceneType 0, and z=false gives 0 and
        // 1. With it off, both are DEFAULT_STATE.
        if (LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()) {
            req2.status = if (z) 1 else 0
            req2.sceneType = if (z) 0 else 1
        } else {
            req2.status = DEFAULT_STATE
            req2.sceneType = DEFAULT_STATE
        }
        trackingInfo.logMap["tpl_id"] = req2.productId
        trackingInfo.logMap["sku_name"] = req2.skuName
        trackingInfo.logMap["is_subscription"] = 1
        trackingInfo.logMap["subscribe_type"] = req2.subscribeType
        val offerTokenEmpty = req2.offerToken.isEmpty()
        // Fires only when all three hold: the token is empty, the request is from live, and
        // IapService reports purchase disabled. It reports code -10000 with reason
        // "lower_gp_version", while the callback gets -100.
        if (offerTokenEmpty && isFromLive && !ServiceLocator12.getService(IapService::class.java).isPurchaseEnabled) {
            val skip = z
            val optimized = LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
            if (skip && optimized) {
                return false
            }
            SubscriptionReporter2.reportCreateOrderStart(
                isFromLive,
                "",
                req2.source,
                req2.sourceType,
                NetworkStatusHolder.buildNetworkInfo(req2.contextRef.get()),
                req2
            )
            val source = req2.source
            val iapId = req2.iapId
            val packageId = req2.packageId
            val builder = PerfBuilderFactory.create("livesdk_subscription_lower_gp_purchase_failed")
            builder.params["source"] = source
            val extras = builder.extras
            val iapIdStr = iapId.toString()
            extras["iap_id"] = iapIdStr
            val extras2 = builder.extras
            val packageIdStr = packageId.toString()
            extras2["package_id"] = packageIdStr
            // The type value depends on whether the matched template had a base plan id.
            builder.addValue(SubscriptionReporter2.resolveSubType(hasBasePlanId), "type")
            builder.addValue(System.currentTimeMillis(), "time_stamp_milli")
            builder.reportSubscription(EventTypeV2.EVENT_TYPE_TEA_AND_SLARDAR_LOG)
            ToastUtils.showToast(R.string.p43)
            SubscriptionReporter2.reportCreateOrderFail(
                isFromLive,
                0L,
                -10000,
                "normal_sub",
                req2.sourceType,
                NetworkStatusHolder.buildNetworkInfo(req2.contextRef.get()),
                DEFAULT_STATE,
                "lower_gp_version",
                null,
                req2
            )
            val callback3 = req2.resultCallback
            if (callback3 != null) {
                callback3.onFail(-100, "The user can't purchase the product due to low GP version")
            }
            return false
        }
        // Reached when the live or IAP condition above did not apply. An empty token fails here
        // only if the template has a base plan id (code -10001, callback -101); an empty token
        // without one falls through.
        if (req2.offerToken.isEmpty() && hasBasePlanId) {
            val skip = z
            val optimized = LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
            if (skip && optimized) {
                return false
            }
            SubscriptionReporter2.reportCreateOrderStart(
                isFromLive,
                "",
                req2.source,
                req2.sourceType,
                NetworkStatusHolder.buildNetworkInfo(req2.contextRef.get()),
                req2
            )
            ToastUtils.showToast(R.string.l57)
            SubscriptionReporter2.reportCreateOrderFail(
                isFromLive,
                0L,
                -10001,
                "normal_sub",
                req2.sourceType,
                NetworkStatusHolder.buildNetworkInfo(req2.contextRef.get()),
                DEFAULT_STATE,
                "empty_offer_token",
                null,
                req2
            )
            val cb = req2.resultCallback
            cb?.onFail(-101, "Subscription product needs offer token, need retry")
            return false
        }
        val hasProductId = req2.productId.isNotEmpty()
        val hasUid = req2.toUid.isNotEmpty()
        // Success needs a non-empty product id, a non-empty receiver uid, and a receiver different
        // from the current user's secUid.
        if (hasProductId && hasUid && req2.toUid != UserService.getInstance().user().currentUser.secUid) {
            val currentRoom = ViewUtils.getCurrentRoom()
            if (currentRoom != null) {
                val id = currentRoom.id
                val logMap = trackingInfo.eventMap
                // The request's extra params are copied first, so a room_id already in them wins
                // over the current room's id.
                logMap.putAll(req2.extraParams3)
                if (!logMap.containsKey("room_id")) {
                    logMap["room_id"] = id
                }
            }
            val logMap2 = trackingInfo.eventMap
            EventLogger9.appendCommonParams(logMap2)
            req2.offerId = req2.offerId
            val cache = ProductCacheManager.getCachedByUid(req2.toUid, DEFAULT_STATE, SubscriptionType.ANY)
            cache?.templateCache?.second
            req2.productDetails = cache?.extras
            // The listener set here is replaced in onOrderCreated; cashierShowTime is flagged on
            // it.
            req2.listener = CashierTimer(req2.contextRef.get())
            req2.listener?.cashierShowTime = true
            return true
        }
        val skip = z
        val optimized = LiveSubscriptionPaymentTimeCostOptimization.enablePaymentTimeCostOptimization()
        if (skip && optimized) {
            return false
        }
        // An empty productId is checked first, so when both fields are empty the code is -10003.
        // When both are present, the failure came from the receiver matching the current user,
        // giving -10004 and a different toast.
        val (errorCode, msgRes) = when {
            !hasProductId -> Pair(-10003, R.string.xld)
            !hasUid -> Pair(-10002, R.string.xld)
            else -> Pair(-10004, R.string.q1f)
        }
        ToastUtils.showToast(msgRes)
        val callback3 = req2.resultCallback
        if (callback3 != null) {
            // The callback code here stays -100 whichever branch of the when above was taken.
            callback3.onFail(-100, "Param error. tpl_id=" + req2.productId + " toUid=" + req2.toUid)
        }
        // Unlike the other failure reports, this one sends NetworkStatusModel(0) rather than
        // freshly built network info, and passes the request field.
        SubscriptionReporter2.reportCreateOrderFail(
            isFromLive,
            0L,
            errorCode,
            "normal_sub",
            req2.sourceType,
            NetworkStatusModel(0),
            DEFAULT_STATE,
            "Param error. tpl_id=" + req2.productId.isEmpty() + " toUid=" + req2.toUid + "=" + req2.toUid.isEmpty(),
            null,
            request
        )
        return false
    }

    /**
     * Verification runs in a coroutine on the main dispatcher. PurchaseVerifyTask receives the
     * presenter, purchase data, signature and the fromQuery flag.
     */
    override fun onPurchaseFinished(purchaseData: String?, signature: String?, fromQuery: Boolean) {
        val s = request ?: return
        CoroutineLauncher.launch(
            ScopeFactory.create(MainDispatcherHolder.dispatcher),
            null,
            null,
            PurchaseVerifyTask(this, purchaseData, s, fromQuery, signature, null),
            3
        )
    }

    /**
     * Works even if no order was created: the lazy value is built, the manager is null and only
     * the shared listener entry and baseRequest's listener are touched. The websocket handler
     * stays registered, and its flag stays true for other listeners.
     */
    override fun release() {
        val orderManager = messageListener.value
        val manager = orderManager.messageManager
        if (manager != null) {
            manager.removeMessageListener(orderManager)
        }
        orderManager.messageManager = null
        ContractStatusWsHandler.listeners.remove(orderManager)
        baseRequest?.listener?.stop()
    }

    /**
     * Only stages 0, 1 and 2 are reported; any other stage returns after the context and extras
     * are read.
     */
    fun reportPayError(stage: Int, errorCode: Int, subCode: Int, e: Exception?, extra: PayErrorExtra?) {
        val context = request?.contextRef?.get() as Context?
        val extras = request?.logExtras ?: MapUtils.emptyMap()
        if (stage != 0 && stage != 1 && stage != 2) {
            return
        }
        // A BillingFlowException decides the reason regardless of errorCode. Otherwise 203 maps to
        // "google-apple", 206 to "cancel", and anything else to an empty string.
        val reason = if (e is BillingFlowException) {
            BillingErrorMapper.toReason(e.errorCode)
        } else if (errorCode == 203) {
            "google-apple"
        } else if (errorCode == 206) {
            "cancel"
        } else {
            ""
        }
        // One event goes to PayErrorDispatcher, and then the same code, reason and extras go to
        // both the monitor and event reports.
        val event = PayErrorEvent(context, stage, errorCode, subCode, reason, e, extras, extra)
        event.errorMessage = lazyTracker.value.resolveMessage(errorCode, context)
        PayErrorDispatcher.dispatch(event)
        PayErrorReporter.reportMonitor(errorCode, reason, extras)
        PayErrorReporter.reportEvent(errorCode, reason, extras)
    }

}
