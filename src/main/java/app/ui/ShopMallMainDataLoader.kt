/*
 * Loads the main mall data through the model's ShopBffApi operator, inside a trace section. Both
 * paths count the request with MallTracker.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel

class ShopMallMainDataLoader(
    private val preloaded: Boolean,
    private val forceRefresh: Boolean,
    private val headers: List<Header>,
    private val requestBody: n,
    private val model: ShopMallMixViewModel
) {
    suspend fun invokeSuspend(): Any? {
        TraceSection.begin("ShopMallMixViewModel@a591.loadMixData\$mainDataSsResponse\$1")
        // A preloaded load calls getShopFeedBffData. Otherwise getShopBffData is called, and only
        // that path adds the preload extras.
        if (preloaded) {
            MallTracker.onRequestShopBffApi()
            val inst = (model.operatorHolder.value as OperatorHolder).operator as ShopBffApi
            val resp =  inst.getShopFeedBffData(headers, requestBody)
            // Each branch ends the trace itself before it returns the raw response.
            TraceSection.end("ShopMallMixViewModel@a591.loadMixData\$mainDataSsResponse\$1")
            return resp
        } else {
            MallTracker.onRequestShopBffApi()
            val inst = (model.operatorHolder.value as OperatorHolder).operator as ShopBffApi
            val resp = inst.getShopBffData(headers, requestBody, MallRequestParams.getPreloadExtras())
            TraceSection.end("ShopMallMixViewModel@a591.loadMixData\$mainDataSsResponse\$1")
            return resp
        }
    }
}
