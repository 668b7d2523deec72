/*
 * Fetches a creator's sale mode from a commerce API through a Retrofit client built once, when the
 * object is first used. Any exception from the call becomes an empty response whose message holds
 * the error text instead of reaching the caller.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.BcToggleApi
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.SelfSaleModeRequestBody
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.framework.network.BaseResponse

object SelfSaleModeRepository {
    val retrofit = ServiceManager.get()
        .getService(IRetrofitFactory::class.java)
        .run {
            createBuilder("https://commerce-api.example")
        }.build()

    suspend fun requestSelfSaleMode(
        saleId: Long?,
        accountId: String
    ): BaseResponse<GetSaleModeResponse> {
        return try {
            // The request body takes the account id, the constant 2 and the nullable sale id, in
            // that order.
            retrofit.create(BcToggleApi::class.java).getCreatorSaleMode(
                SelfSaleModeRequestBody(
                    accountId,
                    2,
                    saleId
                )
            )
        } catch (e: Exception) {
            BaseResponse<GetSaleModeResponse>().apply {
                // Only Exception is caught; a null message becomes the string "null" through
                // toString.
                message = e.message.toString()
            }
        }
    }
}
