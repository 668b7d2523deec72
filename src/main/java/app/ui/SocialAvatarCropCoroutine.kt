/*
 * Awaits a face-detect crop deferred and returns its result between trace markers. If the deferred
 * fails, await rethrows and the end marker is skipped.
 */
package app.ui

import com.ss.android.vesdk.algorithm.VEFaceDetectCropResult
import kotlinx.coroutines.Deferred

class SocialAvatarCropCoroutine(private val cropDeferred: Deferred<VEFaceDetectCropResult>) {
    suspend fun run(): VEFaceDetectCropResult {
        TraceLogger.begin("SocialAvatarGenerator@55bc.cropImageWithSlowPath$2\$cropResult$1")
        val cropResult = cropDeferred.await()
        TraceLogger.end("SocialAvatarGenerator@55bc.cropImageWithSlowPath$2\$cropResult$1")
        return cropResult
    }
}
