/*
 * Fetches the product count for the widget's live room, telling the API whether the signed-in user
 * owns that room, and returns the result paired with null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.AudienceProductCountApi
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import kotlin.Pair

class ShopBagProductCount(
    private val widget: ECAudienceShopBagIconWidget
) {

    suspend fun invoke(flag: Boolean): Pair<Any?, Any?> {
        TraceSection.begin("ECAudienceShopBagIconWidget@216e.handleProductNumberChange\$1\$response\$1\$1")
        val api = RetrofitFactory.get().create(AudienceProductCountApi::class.java)
        val room = widget.room
        // A missing room gives the text "null" as the room ID, because String.valueOf turns a null
        // object into that string.
        val string = java.lang.String.valueOf(room?.id)
        val service = pluggableSpi(IUserService::class.java)
        var currentUserID = service?.getCurrentUserID()
        if (currentUserID == null) {
            currentUserID = ""
        }
        val room2 = widget.room
        // For example, user ID "42" and owner ID 42 give true; with no room, the owner side is
        // null and the comparison is false.
        val z1 = currentUserID == room2?.ownerUserId?.toString()
        val result = api.getProductsCount(string, z1, flag)
        val pair = Pair(result, null)
        TraceSection.end("ECAudienceShopBagIconWidget@216e.handleProductNumberChange\$1\$response\$1\$1")
        return pair
    }
}
