/*
 * Silently refreshes the broadcaster's pinned product by fetching through
 * SilentPinedProductFetcher on the IO dispatcher. It reports a StepResponseData event marked
 * silenceUpdate. It passes the result to the explanation card slot only when the slot view model
 * reports it visible. Failures are reported as the same event with by_catch 1 and are also logged.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.PinedProductsResponse

import kotlinx.coroutines.withContext

import org.json.JSONObject

private suspend inline fun SilentPinedProductUpdater(
    controlWindow: AnchorProductPopWidget
) {
    TraceLogger.begin("LSLiveBroadcasterExplanationCardWidget@325.silenceUpdatePinedProduct$2")
    try {
        val response: PinedProductsResponse = withContext(ioDispatcher) {
            SilentPinedProductFetcher(controlWindow)
        }
        val data = JSONObject().apply {
            put("by_catch", 0)
            put("source", "silenceUpdate")
            // A silent refresh has no pin time, product id or extra, so these fields are sent as
            // empty strings.
            put("pinTime", "")
            put("lastPinedTime", controlWindow.lastPinedTime)
            put("product_id", "")
            put("extra", "")
            put("has_pined_product", response.pinedProduct != null)
            put("response_status_code", response.status_code)
            put("response_message", response.message)
            put("silenceUpdate", 1)
            put("isVisible", controlWindow.slotViewModel?.visibleData?.value?.first != true)
            put("biz_status_msg", response.bizStatusMsg ?: "")
        }
        controlWindow.sendStepEvent("StepResponseData", data)

        // The slot is updated only when the visibility pair's first value is true. A null view
        // model, a null value or false skips the update, after the event has already been sent.
        if (controlWindow.slotViewModel?.visibleData?.value?.first == true) {
            controlWindow.explanationCardLiveSlot?.onProductPinned(response.pinedProduct, response.pinSecondDuration)
        }

    } catch (e: Exception) {
        val data = JSONObject().apply {
            put("by_catch", 1)
            put("source", "silenceUpdate")
            put("pinTime", "")
            put("lastPinedTime", controlWindow.lastPinedTime)
            put("product_id", "")
            put("extra", "")
            // No response exists in this path, so has_pined_product is always false.
            put("has_pined_product", false)
            put("catch_e_message", e.message)
            put("silenceUpdate", 1)
            put("isVisible", controlWindow.slotViewModel?.visibleData?.value?.first != true)
        }
        controlWindow.sendStepEvent("StepResponseData", data)
        ALogger.logException(
            "ttls-live",
            e,
            "LSLiveBroadcasterExplanationCardWidget",
            "silenceUpdatePinedProduct error"
        )
    }
    TraceLogger.end("LSLiveBroadcasterExplanationCardWidget@325.silenceUpdatePinedProduct$2")
}
