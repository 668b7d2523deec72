/*
 * Logs every request error with its stage and request id. Only errors at the REQUEST stage go
 * further: if RetryFeatureGate is enabled and the error is a CronetRequestException with internal
 * code -2223, it asks the host to refresh. All other callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

class SlashErrorHandler : PoiBaseAssem(), SlashRequestListener {

    override fun onRequestError(error: Throwable, errorHandler: SlashErrorStage?, requestId: String?) {
        val logError = {
            SlashComponentRegistry.getLogger().info("SlashPlugin") { "onRequestError stage=$errorHandler requestId=$requestId error=$error" }
        }
        logError()
        // Errors from any other stage, or with a null stage, stop here once they are logged.
        if (errorHandler != SlashErrorStage.REQUEST) return

        // Refresh the page on Cronet internal error -2223 when the gate is enabled
        if (!RetryFeatureGate.isEnabled()) return
        if (error is CronetRequestException) {
            if (error.cronetInternalErrorCode == -2223) {
                // If host is null, the safe call skips the refresh without an error.
                host?.refresh()
            }
        }
    }

    override fun onRequestStart(param: SlashRequestParam, requestId: String?) {}

    override fun onResponseReceived(response: SlashApiResponse?, requestId: String?) {}

    override fun onPageLoaded(response: ComponentsResponse?, requestId: String?) {}

    override fun onSuccess(requestId: String?) {}

    override fun onPageResult(response: ComponentsResponse?, errorHandler: SlashErrorStage?, fromCache: Boolean, requestId: String?) {}

    override fun onResponseUpdated(response: SlashApiResponse?, dataUpdateType: String?) {}
}
