/*
 * Recovers a super-fan subscription in two steps. checkPreRecover runs an in-app purchase
 * pre-check and, if that passes, fetches the store product info. recoverContract then sends that
 * product's client param to the revenue API. Each step fails the config's listener and returns
 * null on failure, and the caller passes the first step's result into the second. Each wait is a
 * cancellable coroutine suspension that a callback or stream consumer completes.
 */
package app.ui

import Y.TreasureFansConsumer
import Y.DispatchingConsumer10
import com.bytedance.android.live.iap.service.IapService
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubSuperFanShowPreCheckFailDialogSettings
import com.bytedance.android.livesdk.revenue.level.impl.superfan.payment.api.IRevenueApi
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS411S0200000_17
import kotlinx.coroutines.suspendCancellableCoroutine
import alrelin.api.fans.SuperFanRecoverRequest
import alrelin.api.fans.SuperFanRecoverResponse

class SuperFanRecoverStrategy : ProductFetcher2<SuperFanRecoverResponse.RecoverContractInAppResult, SkuProductDetail?, FansResubscribeConfig>() {

    suspend fun checkPreRecover(config: FansResubscribeConfig): SkuProductDetail? {
        // The pre-check gets 10000 ms; a timeout gives null and is treated like a failed check.
        val result = TimeoutHelper.withTimeoutOrNull(10000L) {
            TraceSection.begin("FansResubscribeStrategy@14ed.getGpProductInfo\$preCheckResult\$1")
            val obj = suspendCancellableCoroutine<IapSubPreCheckResult?> { cont ->
                val handler = ResubscribeCheckCallback(config, cont)
                // The order query uses type 12, the config's contract and room ids, and a fixed
                // string argument.
                val query = OrderQuery(12, config.contractId, config.roomId, "80XR2DK73101", null)
                (ServiceLocator26.get(IapService::class.java) as IapPaymentService).handleOrder(handler, query)
            }
            TraceSection.end("FansResubscribeStrategy@14ed.getGpProductInfo\$preCheckResult\$1")
            obj
        }

        // A missing result or any status other than PRE_CHECK_SUCCESS fails the listener with null
        // and stops. The main-thread dialog task is queued only when the settings flag is on and
        // the status is PRE_CHECK_PAYMENT_METHOD_MISMATCH.
        if (result == null || result.preCheckResult != PreCheckStatus2.PRE_CHECK_SUCCESS) {
            val listener = config.listener
            listener.onFailure(null)

            val isPaymentMethodMismatch = result?.preCheckResult == PreCheckStatus2.PRE_CHECK_PAYMENT_METHOD_MISMATCH

            if (LiveFansClubSuperFanShowPreCheckFailDialogSettings.getValue() && isPaymentMethodMismatch) {
                runOnMainThread(AwS411S0200000_17(this, config, 30))
            }
            return null
        }

        // The product info fetch gets its own 10000 ms window, separate from the pre-check's.
        return TimeoutHelper.withTimeout(
            10000L,
            FetchGpProductInfoCoroutine(result, GpProductInfoHolder(), null)
        )
    }

    suspend fun recoverContract(
        config: FansResubscribeConfig,
        product: SkuProductDetail?
    ): ApiResponse<SuperFanRecoverResponse.RecoverContractInAppResult>? {
        // Without a product or its client param no request can be built, so the listener fails and
        // null is returned.
        if (product == null || product.clientParam == null) {
            val listener = config.listener
            listener.onFailure(null)
            return null
        }

        val bizType = config.bizType

        return suspendCancellableCoroutine<ApiResponse<SuperFanRecoverResponse.RecoverContractInAppResult>> { cont ->
            val request = SuperFanRecoverRequest().apply {
                toUid = config.toUid
                roomId = config.liveRoomId
                clientParam = product.clientParam
                val roomSettings = DataChannelGlobal.INSTANCE.get(RoomSetting::class.java)
                // The client version falls back to an empty string when the data channel holds no
                // room.
                clientVersion = (roomSettings as Room?)?.clientVersion ?: ""
                val hostContext = ServiceLocator26.get(IHostAppContext::class.java)
                appVersion = hostContext.versionCode
            }

            // The request time is captured before the call and given to the success consumer along
            // with the continuation, config and biz type.
            val requestTime = System.currentTimeMillis()
            ServiceLocator12.ensureInitialized()
            val apiService = ServiceLocator12.get(IRevenueApi::class.java)
            // The call runs on the IO scheduler and is observed on the main scheduler. The first
            // consumer handles the emitted value and the second handles errors, and both hold the
            // continuation.
            apiService.recoverFansSub(request)
                .subscribeOn(IoScheduler2.scheduler())
                .observeOn(MainScheduler.scheduler())
                .subscribe(
                    TreasureFansConsumer(cont, config, bizType, requestTime, 2),
                    DispatchingConsumer10(cont, bizType, config, 0)
                )
        }
    }
}
