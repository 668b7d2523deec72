/*
 * Uploads a local image, starts avatar generation with the uploaded URL, waits for the fast-flow
 * service to emit one status for the current user, then continues on the main thread.
 */
package app.ui

import android.graphics.RectF
import com.ss.android.ugc.aweme.socialavatar.SocialAvatarCreationServiceImpl
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext

internal suspend fun startUploadCoroutine2(
    imagePath: String,
    rotation: Float,
    faceRect: RectF,
    impl: SocialAvatarCreationServiceImpl,
    entranceModel: SocialAvatarCreationEntranceModel,
) {
    // Body of the coroutine started by SocialAvatarCreationServiceImpl.start
    TraceSection.begin("SocialAvatarCreationServiceImpl@40e4.start\$1")
    // Suspends until the upload returns the image URL used in the generate data.
    val imageUrl = SocialAvatarCreator.uploadImage(imagePath)
    val viewData = SocialAvatarGenerateData(UploadMethod.METHOD_UPLOAD, rotation, imagePath, imageUrl, faceRect, 0, 0, 0, 7, 256)
    impl.startGeneration(viewData, SocialAvatarCreationServiceImpl.toViewState(entranceModel))

    // take(1).collect() suspends until one status arrives and then stops collecting; if the flow
    // never emits, this coroutine stays suspended.
    val fastFlowService = impl.getFastFlowService()
    val userId = SocialAvatarCreationServiceImpl.getCurrentUserId()
    // Waits for the first status emission before going on
    fastFlowService.getStatusFlow(userId).take(1).collect()

    // Work after the status wait runs on the main dispatcher.
    withContext(Dispatchers.Main, SocialAvatarStartCoroutine(entranceModel, null))
    TraceSection.end("SocialAvatarCreationServiceImpl@40e4.start\$1")
}
