/*
 * Sends a creator's edited original captions to the caption API on the IO dispatcher and reports
 * the outcome through a callback. A thrown exception, including a failed ApiResponse cast, goes to
 * onError with its message. A non-success response goes to onError with its error message. On
 * success, onSuccess receives the BaseResponse status code.
 */
package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creatoredit.NewCreatorCaptionEditItem

class SubmitOriginalCaptionsJob(
    private val onError: (String) -> Unit,
    private val onSuccess: (Int) -> Unit,
    private val subtitleId: Long,
    private val itemId: String,
    private val item: NewCreatorCaptionEditItem
) {

    suspend fun run() {
        TraceLogger.begin("NewCreatorCaptionEditViewModel@b8c6.submitOriginalCaptions$1")
        // Only the request itself is guarded; callback failures propagate.
        val resp = try {
            CoroutineLauncher6.withDispatcher(CoroutineDispatchers.ioDispatcher) {
                // The item's transSubtitleItem is serialised to JSON text for the subtitles field.
                // subtitle_id is the id's decimal string, so 42 becomes "42".
                val json = GsonHelper2.toJson(item.transSubtitleItem).toString()
                val params = LinkedHashMap<String, String>()
                params["subtitle_id"] = "" + subtitleId
                params["item_id"] = itemId
                params["subtitles"] = json
                CaptionApiProvider.getApi().suspendUpdateOriginalCaption(params)
            } as ApiResponse
        } catch (e: Exception) {
            onError(e.message ?: "API failed wit exception")
            // This early return skips the final end call, so the trace span is closed here as
            // well.
            TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.submitOriginalCaptions$1")
            return
        }
        if (resp.isSuccess()) {
            onSuccess((resp.data as BaseResponse).status_code)
        } else {
            onError(resp.error.message)
        }
        TraceLogger.end("NewCreatorCaptionEditViewModel@b8c6.submitOriginalCaptions$1")
    }
}
