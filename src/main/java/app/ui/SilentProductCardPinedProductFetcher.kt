/*
 * Fetches the pinned product for the audience pin card scene using only the live room id and
 * author, with the product id and extra left null.
 */
package app.ui

import com.ss.android.ugc.aweme.localservice.live.common.api.model.PinedProductsResponse

private suspend inline fun SilentProductCardPinedProductFetcher(
    controlWindow: AudienceProductPopWidget
): PinedProductsResponse {
    TraceLogger.begin("LSLiveProductCardWidget@bae5.silenceUpdatePinedProduct$2\$response$1")
    val api = LocalServiceForLiveApiProvider.createLiveApi()
    // When liveRoom is null, the room id is null and the author argument is the string "null".
    val response = api.getPinedProducts(
        controlWindow.liveRoom?.idStr,
        null,
        PinCardScene.C_LIVE_PIN_CARD.value,
        controlWindow.liveRoom?.author()?.id.toString(),
        null
    )
    TraceLogger.end("LSLiveProductCardWidget@bae5.silenceUpdatePinedProduct$2\$response$1")
    return response
}
