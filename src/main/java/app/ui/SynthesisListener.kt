/*
 * Handles the same two compile outcomes as SynthesisCompletionCallback but builds its tasks with
 * tag 2. Each handler logs the outcome, then gives processor.runWhenActive the processor, the
 * callback and either the result or the error code.
 */
package app.ui

import callback.Callback2
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import kotlin.Unit
import kotlin.jvm.internal.AwS134S0201000_7
import kotlin.jvm.internal.AwS253S0300000_7

class SynthesisListener(
    val processor: ImageSynthesisTask,
    val callback: Callback2<Unit>,
) : ImageExportCallback {
    override fun onDone(/** synthesized image content  */
        result: ImageSynthesisResult,
    ) {
        ServiceLocator30.getInstance().publishService.logger.log("compile", "image onCompileDone, result: $result")
        processor.runWhenActive(AwS253S0300000_7(processor, result, callback, 2))
        // This is cleared after the task is handed over, for success and failure alike.
        processor.activeCompile = null
    }

    override fun onFailed(error: Int, code: Int, reason: Float) {
        val tag = PublishLogTag.ERROR
        val errorMessage = "error $error"
        val debugEnabled = ToolsLog.debugEnabled
        ServiceLocator30.getInstance().publishService.logger.log("compile", "image onCompileError $error, $code, $reason")
        // The error and reason values reach only the log, and the task gets code.
        processor.runWhenActive(AwS134S0201000_7(processor, code, callback, 2))
        processor.activeCompile = null
    }
}
