/*
 * Runs the summary composition as an async task that turns media items into one output file and a
 * timeline JSON. run first checks the input type, then builds a workspace directory from the
 * creation id and a SummaryComposerConfig. It stores the composer in a shared field, composes
 * while reporting progress, and maps the Result to FINISHED or FAILED output. pauseTask and
 * cancelTask release that same composer, and run's finally block releases and clears it in every
 * case. No failure path throws: each one returns an output with status FAILED and error code -1.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.SummaryCompositionTaskOutput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Summary composition task that composes the input media items into a summary video.
 */
class SummaryCompositionTask : CreationAsyncTask<TaskInput, SummaryCompositionTaskOutput>() {

    /**
     * Volatile because run, pauseTask and cancelTask may read and clear this field from different
     * coroutines.
     */
    @Volatile
    var composer: SummaryComposer? = null

    override val taskName: String = "SummaryCompositionTask"

    override suspend fun run(input: TaskInput): SummaryCompositionTaskOutput {
        super.run(input)

        // A wrong input type is logged and answered with a FAILED output instead of an exception.
        val typedInput = input as? SummaryCompositionTaskInput
        if (typedInput == null) {
            ErrorLogHelper.logResult(
                ErrorLogHelper.LogTag.ERROR_TAG,
                "SummaryCompositionTask",
                "Input is not SummaryCompositionTaskInput",
                null
            )
            return SummaryCompositionTaskOutput(
                outputPath = "",
                timelineJson = "[]",
                durationMs = 0,
                status = "FAILED",
                errorCode = -1,
                errorMsg = "Input is not SummaryCompositionTaskInput"
            )
        }

        // The working directory comes from a workspace keyed by creationId, so the same creation
        // maps to the same workspace.
        val workspace = WorkspaceFactory.create(
            CreativeInfo(typedInput.creationId, 0, null)
        )
        val workDir = workspace.getDir().absolutePath

        // With the input defaults, this yields 960x540 at 1 fps, and each image is shown for 2000
        // ms.
        val config = SummaryComposerConfig(
            targetWidth = typedInput.targetWidth,
            targetHeight = typedInput.targetHeight,
            targetFps = typedInput.targetFps,
            workDir = workDir,
            imageDurationMs = typedInput.imageDurationMs
        )

        composer = SummaryComposer(config)

        try {
            withContext(Dispatchers.IO) {
            }

            // The composer reports a fraction that is scaled to a whole percentage: 0.374 becomes
            // 37.
            val result = composer?.compose(typedInput.mediaItems) { progress ->
                TraceLog.beginSection("SummaryCompositionTask@31ac.run\$result\$1")
                updateTaskInfo(taskInfo.copy(progress = (progress * 100).toInt()))
                TraceLog.endSection("SummaryCompositionTask@31ac.run\$result\$1")
            }

            return when {
                // A null result means the composer field was already null when compose was
                // reached, for example after pauseTask or cancelTask cleared it.
                result == null -> {
                    SummaryCompositionTaskOutput(
                        outputPath = "",
                        timelineJson = "[]",
                        durationMs = 0,
                        status = "FAILED",
                        errorCode = -1,
                        errorMsg = "Composer or result is null"
                    )
                }
                result.isSuccess -> {
                    val compositionResult = result.getOrThrow()
                    // If the timeline cannot be serialized, the output falls back to an empty JSON
                    // array.
                    val timelineJson = InputResolver.toJson(compositionResult.timeline)
                    SummaryCompositionTaskOutput(
                        outputPath = compositionResult.outputPath,
                        timelineJson = timelineJson ?: "[]",
                        durationMs = compositionResult.durationMs,
                        status = "FINISHED",
                        errorCode = 0,
                        errorMsg = ""
                    )
                }
                else -> {
                    val error = result.exceptionOrNull()
                    ErrorLogHelper.logResult(
                        ErrorLogHelper.LogTag.ERROR_TAG,
                        "SummaryCompositionTask",
                        "Composition failed",
                        error
                    )
                    SummaryCompositionTaskOutput(
                        outputPath = "",
                        timelineJson = "[]",
                        durationMs = 0,
                        status = "FAILED",
                        errorCode = -1,
                        errorMsg = error?.message ?: "Composition failed"
                    )
                }
            }
        } finally {
            // Runs on every path out of the try, so the composer never outlives run; after pause
            // or cancel the field is already null, and this becomes a no-op.
            composer?.release()
            composer = null
        }
    }

    /**
     * Releases the composer before the base pause logic runs, which also ends any compose call in
     * progress.
     */
    override suspend fun pauseTask() {
        composer?.release()
        composer = null
        super.pauseTask()
    }

    override suspend fun cancelTask() {
        composer?.release()
        composer = null
        super.cancelTask()
    }
}
