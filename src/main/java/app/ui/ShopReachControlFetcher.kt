/*
 * Queries reach control for a single dot type through awemeToAwemeCall and returns the response
 * data only when a response exists and isCodeOK passes; otherwise it returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlGetParams
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ShopReachControlResponse

internal suspend fun CustomDotVMV2.fetchReachControl(dotType: CustomDotType): ShopReachControlResponse? {
    val params = ShopReachControlGetParams(listOf(dotType.value))
    val result = awemeToAwemeCall("mall", null) {
        shopReachControlCall(params)
    }
    val response = result?.response
    return if (response != null && response.isCodeOK()) response.data else null
}
