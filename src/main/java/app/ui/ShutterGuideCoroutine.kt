/*
 * Drives the shutter guide: it flags the view model as processing, shows the guide, and only when
 * show() reports true pauses briefly, then launches a photo job in scope.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.viewmodel.v2.SocialAvatarCreationViewModelV2

suspend fun ShutterGuideCoroutine(scope: Any?, viewModel: SocialAvatarCreationViewModelV2, guideFlow: ShutterGuideController, onComplete: () -> Unit) {
    TraceLogger.begin("SocialAvatarCameraBottomShutterGuideViewKt@ffbb.SocialAvatarCameraBottomShutterGuideView\$1\$1\$3\$1\$1")
    viewModel.isProcessing = true
    try {
        val shown = guideFlow.show()
        if (shown) {
            DelayHelper.delay(100)
            val takePhotoJob = CoroutineLauncher.launch(scope, block = ShutterPhotoJobContinuation(viewModel, null))
            // Awaiting here keeps the guide visible until the photo job ends, because hide() runs
            // in the finally block only afterwards.
            takePhotoJob.await()
        }
    } finally {
        // hide() runs on every exit path; onComplete fires only when it reports true
        if (guideFlow.hide()) onComplete()
    }
    TraceLogger.end("SocialAvatarCameraBottomShutterGuideViewKt@ffbb.SocialAvatarCameraBottomShutterGuideView\$1\$1\$3\$1\$1")
}
