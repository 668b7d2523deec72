/*
 * Runs framesResultCoroutine in a child coroutine and reports its outcome under the
 * materialToFrameExtraction key. It then returns that child's frames.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun FeatureExtractionTask.getFramesForSingleMedia(
    frameSource: FrameSource?,
    mixEditingFeatureParam: MixEditingFeatureParam
): List<Bitmap>? = coroutineScope {
    TraceSection.begin("MixEditingFeatureExtractionTask@c1fc.getFramesForSingleMedia$2")

    val framesResult = async {
        framesResultCoroutine(
            frameSource = frameSource,
            mixEditingFeatureParam = mixEditingFeatureParam
        )
    }.also { deferred ->
        // Reports the extraction result once the async task completes
        deferred.invokeOnCompletion {
            // The completion cause is non-null only if the child itself failed or was cancelled. A
            // failure caught inside framesResultCoroutine returns null normally and is reported as
            // NORMAL.
            val reportTaskArgs =
                ReportTaskArgs.createAlgorithmArgs(
                    reportKey = "materialToFrameExtraction",
                    taskId = taskId,
                    errorCode = if (it != null) ErrorCode.FrameError.EXTRACTION_ERROR else ErrorCode.NORMAL.code,
                    exception = it
                )
            onTaskResult(reportTaskArgs)
        }
    }.await()

    TraceSection.end("MixEditingFeatureExtractionTask@c1fc.getFramesForSingleMedia$2")
    // Null when getBitmap threw.
    framesResult
}
