/*
 * Wraps an AutoPickFrameUploadTask so that every outcome reaches the callback and is also
 * returned. On success, the inner task's output is passed through unchanged. An exception turns
 * into a FAILED output with error code 7105, and the message carries the exception text.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.FrameUploadTaskOutput

class SafeFrameUploadWrapper(
    private val task: AutoPickFrameUploadTask,
    private val callback: ValueErrorCollector<FrameUploadTaskOutput>
) : CreationAsyncTask<FrameUploadTaskInput, FrameUploadTaskOutput>() {

    /**
     * Reports the wrapped task's name, so the wrapper is named like the task it runs.
     */
    override val taskName = task.taskName

    override suspend fun run(input: FrameUploadTaskInput): FrameUploadTaskOutput {
        return try {
            val result = task.run(input)
            callback.acceptValue(result)
            result
        } catch (e: Exception) {
            Logger.error("SafeFrameUploadWrapper", "Frame upload task failed: ${e.message}")
            val errorResult = FrameUploadTaskOutput(
                status = "FAILED",
                errorCode = 7105,
                errorMsg = "Frame upload failed: ${e.message}",
                inputResolverMapping = ""
            )
            callback.acceptValue(errorResult)
            errorResult
        }
    }
}
