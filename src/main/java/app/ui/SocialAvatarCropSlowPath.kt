/*
 * Crops a picture on the crop dispatcher, with the param disabled and no crop rectangle or
 * landmarks, and returns the path of the written _slow file. It throws a no-face exception when
 * the crop fails or yields no result. The crop runs as a separate job, and the caller waits up to
 * 4000 ms for it.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.vesdk.algorithm.s
import kotlin.jvm.internal.Ref

class SocialAvatarCropSlowPath(private val picturePath: String) {
    suspend fun crop(scope: AppCoroutineScope): String? {
        TraceLogger.begin("SocialAvatarGenerator@55bc.cropImageWithSlowPath\$2")
        ImageProcessStatusKt.storeUploadingFlowStatus(ImageProcessStep.CROP)
        val param = FaceCropAlgorithmParam().apply {
            this.picturePath = this@SocialAvatarCropSlowPath.picturePath
            this.isEnabled = false
            this.cropRect = null
            this.landmarks = null
            this.outputPath = AIGCPictureHandler.Companion.resolvePath("/" + this@SocialAvatarCropSlowPath.picturePath.hashCode() + "_slow.jpeg")
        }
        // Shared with the crop job; set once waiting for its result is over
        val handled = Ref.BooleanRef()
        val job = CoroutineKt.launchDefault(scope, ImageCropExecutors.cropDispatcher, null, CropResultCoroutine(handled, param, null), 2)
        // The wait result is cast to the crop result type. A null result, or any nonzero retCode,
        // leads to a DetectFaceException that carries the result's reason.
        val result = TimeoutHelper.runWithTimeout(4000L, SocialAvatarCropCoroutine(job, null)) as s?
        handled.element = true
        if (result == null || result.retCode != 0) {
            throw DetectFaceException(ImageFailureType.FAILURE_IMAGE_NO_FACE, "VEFaceDetectCropResult fail reason:${result?.reason}")
        }
        val outputPath = param.outputPath
        TraceLogger.end("SocialAvatarGenerator@55bc.cropImageWithSlowPath\$2")
        return outputPath
    }

}
