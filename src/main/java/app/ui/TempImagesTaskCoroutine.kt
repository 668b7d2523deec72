package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Compiles the images of the image album that still need compiling before switching to image mode
suspend fun Video2ImageSwitchProcessor.createImageModeTempImagesTask() {
    // Must be paired with the endSection call below under the same name.
    AEEverything.beginSection("Video2ImageSwitchProcessor@f581.createImageModeTempImagesTask\$1")
    // If editActivityData exists
    switchState.editActivityData?.let { editActivityData ->
        // Images still waiting to be compiled
        val imageAlbumData = editActivityData.publishEditModel.imageAlbumData
        // Missing album data counts as nothing to compile, so the function returns without
        // suspending.
        val needCompileImages: Map<SingleImageData, Int> =
            imageAlbumData?.needCompileImages ?: hashMapOf()
        // If there are images needing compile
        if (needCompileImages.isNotEmpty()) {
            // Suspends until compileImages calls back; cancelling the caller also ends the wait.
            suspendCancellableCoroutine<Unit> { continuation ->
                editActivityData.publishEditModel.imageAlbumData?.let { albumData ->
                    ImageCompileHelper.compileImages(
                        editActivityData.publishEditModel.creativeInfo,
                        editActivityData.publishEditModel.creativeModel,
                        albumData,
                        needCompileImages
                    ) { continuation.resume(Unit) }
                }
            }
        }
    }
    AEEverything.endSection("Video2ImageSwitchProcessor@f581.createImageModeTempImagesTask\$1")
}
