/*
 * Fetches the pinned product for the broadcaster pin card scene with no product id or extra, in
 * the form used by the silent refresh in SilentPinedProductUpdater.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.PinedProductsResponse

internal suspend inline fun SilentPinedProductFetcher(
    controlWindow: AnchorProductPopWidget
): PinedProductsResponse {
    TraceLogger.begin("LSLiveBroadcasterExplanationCardWidget@325.silenceUpdatePinedProduct$2\$response$1")
    val api = LocalServiceForLiveApiProvider.createLiveApi()
    // Null is passed for both the product id and extra, so only the room and author identify the
    // request.
    val response = api.getPinedProducts(
        controlWindow.room?.idStr,
        null,
        PinCardScene.B_LIVE_PIN_CARD.value,
        controlWindow.room?.author()?.id.toString(),
        null
    )
    TraceLogger.end("LSLiveBroadcasterExplanationCardWidget@325.silenceUpdatePinedProduct$2\$response$1")
    return response
}
