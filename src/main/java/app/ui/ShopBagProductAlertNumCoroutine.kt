/*
 * Fetches the during-live product overview on the main dispatcher. On status_code 0 it sets
 * hasProducts and posts the count to the view model's product-number entry; otherwise it logs a
 * warning. Each call tracks one StepRequestResponse event, with by_catch 0 when a response returns
 * and 1 when an Exception is thrown, and trace sections bracket the body.
 */
package app.ui

import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun LSDuringLiveShopBagWidget.updateProductsAlertNumText(source: String) {
    ExternalLaneHooks.beginSection("LSDuringLiveShopBagWidget@b658.updateProductsAlertNumText$2")
    try {
        val response = withContext(CoroutineDispatchers.mainDispatcher) {
            DuringLiveOverviewCoroutine()
        }
        if (response != null && response.status_code == 0) {
            // Null data counts as 0, so hasProducts becomes false, while a count of 3 makes it
            // true.
            hasProducts = (response.data?.productNum ?: 0) > 0
            // If viewModel or the map entry is absent, the count is not posted, but hasProducts is
            // still set.
            viewModel?.liveDataMap?.get(RoomSlotType.TTLS_LIVE_PRODUCT_NUMBER)
                ?.postValue(response.data?.productNum ?: 0)
        } else {
            StringBuilderUtils.build(
                StringBuilderUtils.obtain().append("updateProductsAlertNumText===")
                    .append("network error").append("===status_code=")
                    .append(response?.status_code).append("===msg=")
                    .append(response?.message)
            ).also { msg -> logger.w("ttls-live", "LSDuringLiveShopBagWidget", msg) }
        }

        trackStepEvent(
            "StepRequestResponse", JSONObject().apply {
                put("by_catch", 0)
                put("source", source)
                put("response_status_code", response?.status_code)
                put("response_message", response?.message)
            })
    } catch (e: Exception) {
        trackStepEvent(
            "StepRequestResponse", JSONObject().apply {
                put("by_catch", 1)
                put("source", source)
                put("catch_e_message", e.message)
            })
        logger.error("ttls-live", e, "LSDuringLiveShopBagWidget", "updateProductsAlertNumText===network error==")
    }
    ExternalLaneHooks.endSection("LSDuringLiveShopBagWidget@b658.updateProductsAlertNumText$2")
}
