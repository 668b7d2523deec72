/*
 * Saves the bitmap produced by the first dependency task to the configured path and reports the
 * outcome as a task result. Request fields are copied into properties at construction. execute
 * looks up the first dependency's result by task id and checks that it holds a Bitmap. It then
 * either skips saving when no path is set, or sets the path on the edit model and calls
 * CoverSaver.saveCover, whose callback completes a CompletableDeferred that execute awaits under
 * the base timeoutMs. Every outcome is returned as SuccessResult19 or FailureResult4 with a
 * metrics map rather than thrown.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException

/**
 * File save task (depends on ExtractionTask)
 */
class SaveFileTask(
    taskId: String,
    config: CoverExtractionRequest
) : BaseTask4(taskId) {

    override val logTag: String = "SaveFileTask"

    val editModel: VideoPublishEditModel = config.editModel

    // 2 with a custom cover, 0 with a source URI, otherwise 3
    val saveMode: Int = if (config.customCover != null) 2 else if (config.sourceUri != null) 0 else 3
    val savePath: String? = config.savePath
    val quality: Int = config.quality
    val format: Bitmap.CompressFormat = config.format

    override suspend fun execute(dependencyResults: Map<String, ExtractionResult>): ExtractionResult {
        val startTime = System.currentTimeMillis()
        CoverRefactorLogger.d(logTag, "Starting save file task $taskId to path: $savePath, format: ${format.name}, quality: $quality")
        CoverExtractionMonitor.logTaskProgress(
            0, taskId, "SaveFileTask", "save_start",
            mapOf("savePath" to (savePath ?: ""), "format" to format.name, "quality" to quality)
        )

        // Get extraction result
        val extractionResult = this.dependencies.firstOrNull()?.let { dependencyResults[it.taskId] }
        // Only the first dependency is consulted. If there is no dependency, or no entry under its
        // task id, a failure is returned before any saving, and this early return skips
        // logTaskFailed because it sits outside the try.
        if (extractionResult == null) {
            val errorMsg = this.dependencies.map { it.taskId }
            CoverRefactorLogger.e(logTag, "SaveFileTask $taskId: No extraction result found, dependencies: $errorMsg")
            val error = IllegalStateException("No extraction result found")
            return FailureResult4(error, mapOf("error" to "no_extraction_dependency"))
        }

        // A value that is not a Bitmap, or is null, ends here with invalid_bitmap_data metrics.
        val bitmap = extractionResult.value as? Bitmap
        if (bitmap == null) {
            CoverRefactorLogger.e(logTag, "SaveFileTask $taskId: Invalid bitmap data from extraction result")
            val error = IllegalArgumentException("Invalid bitmap data from extraction result")
            return FailureResult4(error, mapOf("error" to "invalid_bitmap_data"))
        }

        try {
            val savePath = this.savePath
            // A null or empty path counts as nothing to save: the task succeeds with the marker
            // string no-save-required as its value instead of a path, and the edit model is left
            // unchanged.
            if (savePath.isNullOrEmpty()) {
                CoverRefactorLogger.d(logTag, "SaveFileTask $taskId: No save path provided, skipping file save")
                val skipMetrics = mapOf(
                    "save_path" to "null",
                    "save_required" to false,
                    "save_success" to true,
                    "save_duration_ms" to 0L
                )
                return SuccessResult19("no-save-required", skipMetrics)
            }

            val saveStartTime = System.currentTimeMillis()
            CoverRefactorLogger.d(logTag, "SaveFileTask $taskId: Saving bitmap ${bitmap.width}x${bitmap.height} to $savePath")
            CoverExtractionMonitor.logTaskProgress(
                30, taskId, "SaveFileTask", "saving_to_file",
                mapOf("bitmapSize" to "${bitmap.width}x${bitmap.height}")
            )

            // Using callback
            val deferred = CompletableDeferred<Boolean>()

            // Input file path for saving
            this.editModel.videoCoverPath = savePath

            // Arguments are evaluated after videoCoverPath was set, so coverPathOf receives the
            // model already carrying the new path; the trailing lambda is the completion callback.
            CoverSaver.saveCover(
                this.editModel,
                bitmap,
                CoverSaver.coverPathOf(editModel),
                this.saveMode,
                savePath,
                this.quality,
                this.format
            ) { success ->
                try {
                    // Completing the deferred releases the await below; a callback that arrives
                    // after the timeout finds nothing waiting.
                    deferred.complete(success)
                } catch (_: IllegalStateException) {
                    // 轻度警告，已经超时了，又来回调
                    CoverRefactorLogger.w(logTag, "SaveFileTask $taskId: ignore already completed callback result=$success")
                }
            }

            // Waits at most timeoutMs, 30000 ms from the base class; the first catch handles a
            // TimeoutCancellationException from this wait.
            val saveResult = withTimeout2(timeoutMs) {
                deferred.await()
            }

            val saveTime = System.currentTimeMillis() - saveStartTime
            if (saveResult) {
                // The size is read back from the saved path and reported in bytes to the monitor
                // and to the save metrics.
                val fileSize = LocalFile(savePath).length()
                CoverRefactorLogger.i(logTag, "SaveFileTask $taskId: Successfully saved file to $savePath, size: ${fileSize}B, duration: ${saveTime}ms")

                // Log file saved metrics
                CoverExtractionMonitor.logFileSaved(fileSize, saveTime, savePath, this.format.name)
                CoverExtractionMonitor.logTaskProgress(
                    100, taskId, "SaveFileTask", "save_completed",
                    mapOf("fileSize" to fileSize, "duration" to saveTime)
                )

                // Set metrics on the result
                val saveMetrics = TaskMetricsBuilder.buildSaveMetrics(savePath, quality, format, fileSize, saveTime)
                val result = SuccessResult19(savePath, saveMetrics)
                return result
            } else {
                // A false callback result becomes a RuntimeException failure with hand-built
                // metrics, logged through logTaskFailed before returning.
                CoverRefactorLogger.e(logTag, "SaveFileTask $taskId: CoverCreationManager.saveNewCover returned false for $savePath")

                // Log save failed metrics
                val failureMetrics = mapOf(
                    "save_path" to savePath,
                    "save_quality" to quality,
                    "save_format" to format.name,
                    "save_success" to false,
                    "save_duration_ms" to saveTime,
                    "error_message" to "CoverCreationManager.saveNewCover returned false"
                )
                CoverExtractionMonitor.logTaskFailed("SaveFileTask", "SaveFailedException", "save", failureMetrics)

                val error = RuntimeException("CoverCreationManager.saveNewCover failed")
                return FailureResult4(error, failureMetrics)
            }
        } catch (e: TimeoutCancellationException) {
            // Duration here runs from the task start, not from saveStartTime; for example, a task
            // started at 0 ms whose save began at 5 ms and timed out at 30005 ms reports 30005.
            // File size is passed as 0 because no save was confirmed.
            val duration = System.currentTimeMillis() - startTime
            CoverRefactorLogger.e(logTag, "SaveFileTask $taskId: timeout after ${duration}ms, timeout limit: ${timeoutMs}ms", e)
            val saveMetrics = TaskMetricsBuilder.buildSaveMetrics(savePath, quality, format, 0L, duration)
            CoverExtractionMonitor.logTaskFailed("SaveFileTask", "TimeoutCancellationException", "save", saveMetrics)
            return FailureResult4(FrameProcessException("Save timeout after ${timeoutMs}ms", e), saveMetrics)
        } catch (e: Exception) {
            // The local savePath declared inside the try is out of scope here, so the metrics read
            // the property, writing the text null when it is unset.
            CoverRefactorLogger.e(logTag, "SaveFileTask $taskId: failed with exception", e)
            val errorMetrics = mapOf(
                "save_path" to (savePath ?: "null"),
                "save_quality" to quality,
                "save_format" to format.name,
                "save_success" to false,
                "error_type" to e.javaClass.simpleName,
                "error_message" to e.message
            )
            CoverExtractionMonitor.logTaskFailed("SaveFileTask", e.javaClass.simpleName, "save", errorMetrics)
            return FailureResult4(e, errorMetrics)
        }
    }
}
