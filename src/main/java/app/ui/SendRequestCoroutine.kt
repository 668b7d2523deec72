/*
 * Requests click-search words for one card within 10 seconds, tracks each outcome, and hands
 * non-empty responses to deliverClickSearchResponse. The trace opened first is closed in finally
 * on every path.
 */
package app.ui

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.EcClickSearchResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

suspend fun sendRequest(
    scene: ClickSearchCardType,
    fullGroupId: String?,
    isEcomRequest: Boolean,
    groupId: String,
    cardIndex: Int,
    relationData: Map<String, Any?>,
    keyword: String,
    traceId: String,
    responseCallback: (ClickSearchState) -> Unit
) {
    TraceLogger.begin("EcClickSearchApiHelper@6a3d.sendRequest$2")
    try {
        // runCatching is inline, so the empty-response return exits sendRequest directly and skips
        // delivery.
        runCatching {
            SearchServiceLocator.get().track(scene, fullGroupId, "request", "begin request", true)
            "request begin in ${CommonUtils.currentThreadName()}"
            val response: EcClickSearchResponse = withTimeout(10000L) {
                requestClickSearchWords(groupId, cardIndex, scene, fullGroupId, relationData, keyword, traceId)
            }
            "request end in ${CommonUtils.currentThreadName()}"
            if ((response.wordsList?.size ?: 0) <= 0) {
                SearchServiceLocator.get().track(scene, fullGroupId, "networkFail", "empty response word", true)
                return
            }
            // E-commerce responses are delivered on IO and others on Main, and the callback runs
            // there.
            val dispatcher = if (isEcomRequest) Dispatchers.IO else Dispatchers.Main
            withContext(dispatcher) {
                deliverClickSearchResponse(cardIndex, response, scene, fullGroupId, groupId, keyword, responseCallback)
            }
        }.exceptionOrNull()?.let { th ->
            th.message
            // Every failure, including timeout cancellation, is tracked with the reason "timeout".
            SearchServiceLocator.get().track(scene, fullGroupId, "networkFail", "timeout", true)
        }
    } finally {
        TraceLogger.end("EcClickSearchApiHelper@6a3d.sendRequest$2")
    }
}
