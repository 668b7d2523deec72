/*
 * Submits payment for the view model's order and the given goods id, then records the reply in
 * view model state. The PayDigitalGoodsRequest carries the order id, two notify inputs taken from
 * the view model, goodsId and risk info. It is serialized and wrapped with the app id, a timestamp
 * and extra info from PaymentBridgeCallbacks. The request is sent to payDigitalGoods, and the
 * reply is parsed as BaseResponse<CheckoutInfoRespData>.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.giftcard.checkout.GiftCardCheckoutVM
import com.ss.android.ugc.aweme.giftcard.checkout.GiftcardNotifyInputInfo
import com.ss.android.ugc.aweme.giftcard.checkout.PayDigitalGoodsRequest
import com.ss.android.ugc.aweme.giftcard.network.GiftCardApi
import com.ss.android.ugc.aweme.giftcard.network.GiftCardRequestWrapper
import com.ss.android.ugc.aweme.giftcard.network.PipoResultWrapper

class SubmitOrderAndPaySuspend(
    private val baseUrl: String,
    private val vm: GiftCardCheckoutVM,
    private val goodsId: String
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceLogger.begin("GiftCardCheckoutVM@7e05.submitOrderAndPay$1$2")
        val api = GiftCardApi.createGiftCardApi(baseUrl)
        val orderInfo = vm.orderInfo
        val merchantId = orderInfo?.merchantId
        val appId = orderInfo?.appId
        val orderId = orderInfo?.orderId

        val riskInfo = PinEncryptor.encrypt("")

        val requestWrapper = PayDigitalGoodsRequest(
            orderId,
            listOf(
                GiftcardNotifyInputInfo("NotifyMethod", vm.notifyMethod),
                GiftcardNotifyInputInfo("NotifyTarget", vm.notifyTarget)
            ),
            goodsId,
            riskInfo
        )
        
        val requestJson = GsonHelper2.toJson(requestWrapper)
        val realRequest = GiftCardRequestWrapper(
            appId,
            requestJson,
            System.currentTimeMillis().toString(),
            PaymentBridgeCallbacks.callback?.getExtraInfo("order_submit", "payment") ?: ""
        )

        val result: PipoResultWrapper = api.payDigitalGoods(merchantId, realRequest)
        
        // The reply is parsed with the same checkout info type as the checkout fetch, and a thrown
        // s gives null.
        val checkoutResponse: BaseResponse<CheckoutInfoRespData>? = try {
            GsonProtectorUtils.fromJson(
                GsonProviderHolder.getGson().getGson(),
                result.response,
                object : TypeToken<BaseResponse<CheckoutInfoRespData>>() {}.type
            )
        } catch (e: s) {
            null
        }
        
        // isSuccess() is not checked here, so any parsed reply, including one that reports
        // failure, goes to payResponse. Only a null parse sets payFailed.
        if (checkoutResponse != null) {
            vm.setState { copy(payResponse = checkoutResponse) }
        } else {
            vm.setState { copy(payFailed = true) }
        }
        
        TraceLogger.end("GiftCardCheckoutVM@7e05.submitOrderAndPay$1$2")
    }
}
