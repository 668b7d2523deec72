package app.ui

import com.bytedance.android.live.wallet.api.IapApi
import com.bytedance.android.live.wallet.model.CreateSubOrderResult
import java.util.TimeZone
import kotlin.jvm.internal.AFwS219S0000000_2

/**
 * 订阅order请求
 */
class SubscribeOrderRequest(
    val params: SubOrderCreator
) : SubscribeLogReporter<CreateSubOrderResult>() {

    fun requestSubscribe(context: PaymentContext): Observable4<ExtraBaseResponse<CreateSubOrderResult?>> {
        val api = ServiceLocator12.getService(IapApi::class.java)

        val xp = context as PurchaseRequest
        val subscriptionCall = api!!.subscribeOrder(
            xp.toUid,
            xp.productId,
            xp.skuName,
            TimeZone.getDefault().id,
            xp.offerId,
            xp.offerToken,
            xp.priceChangeEmail,
            xp.subCircle,
            xp.contractIntent,
            PgcProductKeyCache.serializeCachedKeys(true),
            xp.sceneType,
            xp.status,
            params.requestInfo.extraInfo
        )

        return RequestBuilder4.buildCall(
            subscriptionCall,
            RequestType4.GENERAL,
            context.requestKey,
            "sub/contract/create",
            emptyMap(),
            AFwS219S0000000_2.`get$arr$`(19)
        ).compose(IoMainSchedulerTransformer())
    }

}
