/*
 * Passes the outcome of an image compile back to an ImageSynthesisTask. Both handlers log through
 * the publish service logger, then give processor.runWhenActive a task built with tag 1 that holds
 * the result or the error code along with the callback.
 */
package app.ui

import callback.Callback2
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import kotlin.Unit
import kotlin.jvm.internal.AwS134S0201000_7
import kotlin.jvm.internal.AwS253S0300000_7

class SynthesisCompletionCallback(
    val processor: ImageSynthesisTask,
    val callback: Callback2<Unit>,
) : ImageExportCallback {
    override fun onDone(/** synthesized image content  */
        result: ImageSynthesisResult,
    ) {
        ServiceLocator30.getInstance().publishService.logger.log("compile", "image onCompileDone, result: $result")
        processor.runWhenActive(AwS253S0300000_7(processor, result, callback, 1))
        // This is cleared after runWhenActive is called, so activeCompile is null once either
        // handler returns.
        processor.activeCompile = null
    }

    override fun onFailed(error: Int, code: Int, reason: Float) {
        val tag = PublishLogTag.ERROR
        val errorMessage = "error $error"
        val debugEnabled = ToolsLog.debugEnabled
        ServiceLocator30.getInstance().publishService.logger.log("compile", "image onCompileError $error, $code, $reason")
        // Only code is passed on, while error and reason appear only in the log line.
        processor.runWhenActive(AwS134S0201000_7(processor, code, callback, 1))
        processor.activeCompile = null
    }
}
