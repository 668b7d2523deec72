/*
 * Waits, fetches the room's product count on the IO dispatcher, and applies the count and cart
 * link to the widget on success. Each outcome is reported as a StepRequestResponse event before
 * the optional callback runs.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.ProductNumResponse

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * 拉取购物袋商品数量，刷新数量与购物车链接，并上报请求结果。
 */
private suspend inline fun ShopBagAlertTextUpdate(
    updateTime: Long,
    controlWindow: LiveShopBagWidget,
    postRequestCallback: (() -> Unit)?,
    reason: String?,
) {
    TraceLogger.begin("LSLiveShopBagWidget@8dbe.updateProductsAlertNumText$2")
    try {
        // A zero or negative updateTime skips the wait; for example, 500 waits 500 ms before
        // fetching.
        if (updateTime > 0) {
            delay(updateTime)
        }

        val result: ProductNumResponse = withContext(ioDispatcher) {
            FetchRoomProductNumCoroutine(controlWindow)
        }

        // Only status code 0 updates the widget, and a missing totalNum is shown as 0.
        if (result.status_code == 0) {
            controlWindow.updateProductCount(result.totalNum ?: 0)
            controlWindow.cartLink = result.cartLink
        } else {
            ALogger.log("ttls-live", "LSLiveShopBagWidget", "updateProductsAlertNumText===network error==")
        }

        // This event is sent for every returned response, including non-zero status codes, so
        // by_catch 0 means no exception was thrown rather than that the request succeeded.
        controlWindow.reportStepEvent(
            "StepRequestResponse",
            JSONObject().apply {
                put("by_catch", 0)
                put("source", reason)
                put("delayTime", updateTime)
                put("response_status_code", result.status_code)
                put("response_message", result.message)
            },
        )

    } catch (th: Exception) {
        controlWindow.reportStepEvent(
            "StepRequestResponse",
            JSONObject().apply {
                put("by_catch", 1)
                put("source", reason)
                put("delayTime", updateTime)
                put("catch_e_message", th.message)
            },
        )
        ALogger.logException("ttls-live", th, "LSLiveShopBagWidget", "updateProductsAlertNumText===network error==")
    }
    // Runs after either the response path or the exception path has been reported.
    postRequestCallback?.invoke()
    TraceLogger.end("LSLiveShopBagWidget@8dbe.updateProductsAlertNumText$2")
}
