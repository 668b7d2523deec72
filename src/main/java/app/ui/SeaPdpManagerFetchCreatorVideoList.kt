/*
 * Runs one recommend-list request for a PdpCreatorVideoController, stores the outcome in
 * loadState, and reports the code, message and time elapsed since the caller's start timestamp. It
 * then refreshes state on the main thread.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.repository.api.SeaPdpCreatorVideoApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches recommendation list API, response type RecommendListResponse,
 * sets loadState to SuccessResult or ErrorResult, and reports request result.
 */
internal suspend fun PdpCreatorVideoController.fetchCreatorVideoList(querymap: Map<String, Any?>, start: Long) =
        TraceSection.trace("SeaPdpCreatorVideoManager@28b.fetchCreatorVideoList\$1\$1") {
    try {
        val response = SeaPdpCreatorVideoApi.getRecommendList(querymap)
        val dto = response?.data?.seaData
        // Success needs an OK code and non-null seaData; an OK response with no seaData still
        // becomes an ErrorResult.
        loadState = if (response?.isCodeOK() == true && dto != null) {
            SuccessResult(dto)
        } else {
            ErrorResult(IllegalStateException("fetchCreatorVideoList fail: ${response?.code}, ${response?.message}"))
        }
        val code = response?.code
        val message = response?.message
        reportRequestResult(code, System.currentTimeMillis() - start, message)
    } catch (e: Throwable) {
        // Any throwable is logged, reported and stored as the load state, with -2000 as the
        // reported code.
        PaymentLogger2.log("sea_pdp_creator_video, fetchCreatorVideoList, exception e=${e.message}")
        ErrorReporter19.report(e, "fetchCreatorVideoList")
        loadState = ErrorResult(e)
        reportRequestResult(
            code = -2000,
            duration = System.currentTimeMillis() - start,
            message = e.message,
        )
    } finally {
        // Runs on every path, so updateState is called on the main dispatcher after success,
        // failure or exception.
        withContext(Dispatchers.Main) { updateState() }
    }
}
