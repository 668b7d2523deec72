/*
 * Coroutine body that requests a shopping coupon and reports the outcome to the callback on the
 * main dispatcher. It then stores the server message on the service, logs an ad event and notifies
 * CouponResultHelper. Last, it posts a delayed toast with the stored message.
 */
package app.ui

import app.lambda.ToastRunnable
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.ad.feed.shopping.FeedAdShoppingService
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShoppingCouponSuspendLambda(
    private val service: FeedAdShoppingService,
    private val couponId: String,
    private val productId: String,
    private val aweme: Aweme,
    private val callback: (Any?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceSection.begin("FeedAdShoppingService@64bb.getShoppingCoupon\$2")
        // Set only on the success branch; it chooses which stored message the final toast shows.
        var success = false

        val result = runCatching {
            val response = ServiceManager.get()
                .getService(IRetrofitFactory::class.java).createBuilder(ShoppingCouponApiConfig.config)
                    .build().retrofit.create(FeedAdShoppingService.ShoppingCouponRequestApi::class.java)
                    .getShoppingCoupon(couponId, productId).execute()

            // Success needs both an HTTP success and status_code 0; the body is cast to
            // BaseResponse in either branch.
            if (response.isSuccessful && (response.body as BaseResponse).status_code == 0) {
                withContext(Dispatchers.Main.immediate) {
                    callback(true)
                }
                service.successMessage = (response.body as BaseResponse).status_msg
                success = true
                // The event's result flag is 1L here and 0L on failures, which also carry a code
                // and a message.
                ShoppingCouponEvent(ShoppingCouponEventParams(productId, 1L, null, null))
                    .logAd(ShoppingCouponAdLogger, AdUtils.getAwemeRawAd(aweme))
                CouponResultHelper.onCouponResult(aweme, true)
            } else {
                withContext(Dispatchers.Main.immediate) {
                    callback(false)
                }
                service.errorMessage = (response.body as BaseResponse).message
                ShoppingCouponEvent(
                    ShoppingCouponEventParams(
                        productId, 0L,
                        (response.body as BaseResponse).status_code,
                        (response.body as BaseResponse).message
                    )
                ).logAd(ShoppingCouponAdLogger, AdUtils.getAwemeRawAd(aweme))
                CouponResultHelper.onCouponResult(aweme, false)
            }
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            var errorCode: Int? = null
            // Only ApiServerException2 notifies the callback and supplies a code; any other error
            // logs code 2, e.g. an exception with message "timeout" logs "request failed,timeout".
            val serverException = error as? ApiServerException2
            if (serverException != null) {
                withContext(Dispatchers.Main.immediate) {
                    callback(false)
                }
                errorCode = serverException.errorCode
                service.errorMessage = serverException.errorMsg
            }
            ShoppingCouponEvent(
                ShoppingCouponEventParams(productId, 0L, errorCode ?: 2, "request failed," + error.message)
            ).logAd(ShoppingCouponAdLogger, AdUtils.getAwemeRawAd(aweme))
            CouponResultHelper.onCouponResult(aweme, false)
        }

        // Show the result message shortly after the request finished
        val message = if (success) service.successMessage else service.errorMessage
        if (message != null) {
            // Shown 800 ms later through the service's main handler.
            ViewUtils5.postDelayed(800L, service.mainHandler, ToastRunnable(message, 4))
        }
        TraceSection.end("FeedAdShoppingService@64bb.getShoppingCoupon\$2")
    }

}
