/*
 * Sends the impression request body through the model's ShopBffApi operator and returns the raw
 * response, inside a trace section.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel

class ShopMallImpressionReport(
    private val model: ShopMallMixViewModel,
    private val requestBody: n,
) {
    suspend fun invokeSuspend(): Any? {
        TraceSection.begin("ShopMallMixViewModel@a591.reportImpression\$resp\$1")
        val inst = (model.operatorHolder.value as OperatorHolder).operator as ShopBffApi
        val resp = inst.reportImpression(requestBody)
        TraceSection.end("ShopMallMixViewModel@a591.reportImpression\$resp\$1")
        return resp
    }
}
