/*
 * Bridges template download callbacks to a suspended coroutine through resumeSafely. A download
 * with a model resumes with DataSuccess, a missing result or model resumes with Failure4(-1, ...),
 * and a download error resumes with Failure4 carrying the code. Every other callback is ignored.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import kotlin.coroutines.Continuation

internal class TemplateDownloadCallback2(
    private val presenter: GeneralI2VPostProcessingTask,
    private val continuation: Continuation<GenericMarker<out NLETemplateModel>>,
) : CutsameOptions {
    override fun onPreSuccess(model: NLETemplateModel) {}
    override fun onDownloadSuccess(result: DownloadResult3?, flag: Boolean) {
        presenter.logInfo("download template success $result")
        val template = result?.model
        if (template != null) {
            resumeSafely(DataSuccess(template), continuation)
        } else {
            resumeSafely(Failure4(-1, "nleTemplateModel is null"), continuation)
        }
    }

    override fun onVersionChecked(localVersion: String?, remoteVersion: String?, flag: Boolean) {}

    override fun onDownloadProgress(progress: DownloadProgress?, flag: Boolean) {}

    override fun onDownloadError(code: Int, message: String?, flag: Boolean) {
        presenter.logError("download template error: $message")
        // A null message is replaced with a fixed text, while the service's error code is passed
        // through unchanged.
        resumeSafely(Failure4(code, message ?: "nleTemplateModel download failed"), continuation)
    }
}
