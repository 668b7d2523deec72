/*
 * Submits translated caption text on the IO dispatcher and reports the result through onError or
 * onSuccess. The request itself is built by SubmitTranslatedCaptionsJob2 from the subtitle id,
 * translation id, text and item. Exceptions and a failed ApiResponse cast are routed to onError.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem

class SubmitTranslatedCaptionsJob(
    private val onError: (String) -> Unit,
    private val onSuccess: (Int) -> Unit,
    private val subtitleId: Long,
    private val translationId: Long,
    private val translatedText: String,
    private val item: NewCreatorCaptionEditItem
) {

    suspend fun run() {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.submitTranslatedCaptions$1")
        // Only the request itself is guarded; callback failures propagate.
        val resp = try {
            CoroutineLauncher6.withDispatcher(
                CoroutineDispatchers.ioDispatcher,
                SubmitTranslatedCaptionsJob2(subtitleId, translationId, translatedText, item)
            ) as ApiResponse
        } catch (e: Exception) {
            onError(e.message ?: "API failed wit exception")
            // Closes the trace span before returning, because the final end call is skipped on
            // this path.
            TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.submitTranslatedCaptions$1")
            return
        }
        // On success, data must be a BaseResponse; its status_code is handed to onSuccess.
        if (resp.isSuccess()) {
            onSuccess((resp.data as BaseResponse).status_code)
        } else {
            onError(resp.error.message)
        }
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.submitTranslatedCaptions$1")
    }
}
