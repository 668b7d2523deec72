/*
 * Starts a subscription payment flow. It resolves a merchant id, and when the config allows it,
 * sets sheetShowing from the payment service's subscribe-method check. It then tracks and starts
 * an environment check whose result goes to EnvCheckResultHandler. It also requests subscription
 * tier info on the IO scheduler and delivers the mapped result on the main thread through
 * ResultConsumer to SubscriptionTierInfoCallback.
 */
package app.ui

import Y.SubscriptionResponseHandler
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.model.payment.common.MinisPaymentNetworkResponse
import com.ss.android.ugc.aweme.minis.model.payment.subscription.TiktokMinisUtilityGetSubscriptionTierInfoRequest
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings
import kotlin.jvm.internal.Ref

suspend fun runStartRechargeFlow(
    thiz: SubscriptionPaymentFlow,
    clientKey: String?,
    orderId: String?,
    trackingId: String?
) {
    TraceLogger.begin("MinisSubscriptionBaseTask@8b68.startRechargeFlow\$1")
    val resp = MinisRuntime.metaResp
    // The merchant id from metaResp is preferred, falling back to the flow's own merchantId; the
    // resolved value is used only in the subscribe-method check.
    var merchantId = resp?.merchantId
    if (merchantId == null) {
        merchantId = thiz.merchantId
    }
    val config = MinisConfigSettings.getMinisConfig()
    // sheetShowing is written only when the config flag is on, and otherwise keeps its earlier
    // value; a missing payment service gives false and a null region code is sent as empty.
    if (config.payment.subscribeMethodEnable) {
        val paymentService = pluggableSpi(ILiveOuterService::class.java)?.getLiveSdkService()?.paymentService()
        val isSubScribeEnable = if (paymentService != null) {
            paymentService.isSubscribeMethodEnabled(merchantId, RegionConfig.regionCode ?: "")
        } else {
            false
        }
        thiz.sheetShowing = isSubScribeEnable
    }

    val logLevel = LogConfig.level
    val context = thiz.context
    val flowMerchantId = thiz.merchantId
    // The start step is tracked with error code 0, and if the payment service chain is missing,
    // checkEnv is never called.
    thiz.subscriptionTracker.trackStep("check_env_start", errorCode = 0, isStart = true)
    val envCallback = EnvCheckResultHandler(thiz)
    DevSdkUtils.build(
        DevSdkUtils.newBuilder().append("checkEnv, merchantId:").append(flowMerchantId)
            .append(", callback:").append(envCallback)
    )
    pluggableSpi(ILiveOuterService::class.java)?.getLiveSdkService()?.paymentService()
        ?.checkEnv(context, envCallback, flowMerchantId)

    // The tier info request is sent without waiting for envCallback to return a result.
    val request = TiktokMinisUtilityGetSubscriptionTierInfoRequest(clientKey, orderId, thiz.flowInfo.flowId, trackingId)
    val repository = thiz.subscriptionApi
    val callback = SubscriptionTierInfoCallback(thiz, clientKey, trackingId)
    // Null request fields are sent as empty strings.
    val requestClientKey = request.clientKey ?: ""
    val tradeOrderId = request.tradeOrderId ?: ""
    val flowId = request.flowId ?: ""
    val requestTrackingId = request.trackingId ?: ""
    // Fallback response shared with the response handler
    val responseRef = Ref.ObjectRef<MinisPaymentNetworkResponse<Any>>()
    // The starting response has null data and code -1, and SubscriptionResponseHandler reads it
    // through the shared reference.
    responseRef.element = MinisPaymentNetworkResponse<Any>(null, -1)
    val trackParams = MinisRuntime.trackParams
    val api = repository.api
    // Missing track params send three empty strings.
    val first = trackParams?.first ?: ""
    val second = trackParams?.second ?: ""
    val third = trackParams?.third ?: ""
    RxCompat.toObservable(
        api.getSubscriptionTierInfo(requestClientKey, tradeOrderId, flowId, requestTrackingId, first, second, third)
    )
        .map(SubscriptionResponseHandler(responseRef, repository, 5))
        .onErrorReturn(TierInfoErrorMapper.INSTANCE)
        .subscribeOn(IoScheduler.get())
        .observeOn(MainScheduler.mainThread())
        .subscribe(ResultConsumer(callback, 4))
    TraceLogger.end("MinisSubscriptionBaseTask@8b68.startRechargeFlow\$1")
}
