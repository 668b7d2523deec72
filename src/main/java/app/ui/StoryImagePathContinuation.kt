/*
 * Suspends until a story sticker image exists at a fixed path under storyId and returns that path.
 * With saveScreenshot set, a WebP screenshot is written there directly; otherwise the listed image
 * paths are prefetched and ImagePathCallback, given the target path and the continuation,
 * completes the request.
 */
package app.ui

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class StoryImagePathContinuation(
    private val context: Context,
    private val storyId: String,
    private val imagePaths: List<String>,
    private val saveScreenshot: Boolean
) {
    suspend operator fun invoke(): String {
        TraceLogger.begin("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2\$imagePathDeferred\$1")

        return suspendCancellableCoroutine<String> { dm ->
            val saveTo = LocalFile(storyId, "sticker_image.webp").path
            if (saveScreenshot) {
                // Saving runs synchronously inside the suspend block; any Exception is passed to
                // the continuation rather than thrown out.
                try {
                    ScreenshotSaver.saveWebpScreenshot(saveTo)
                    dm.resume(saveTo)
                } catch (e: Exception) {
                    dm.resumeWithException(e)
                }
            } else {
                val imageRequest = ImageRequestFactory4.fromUrls(ImageUrlList(imagePaths)).apply {
                    this.context = this@StoryImagePathContinuation.context
                }

                imageRequest.prefetchWithListener(ImagePathCallback(saveTo, dm))
            }
        }.also {
            TraceLogger.end("MixStudioShareServiceImpl@4c44.generateStoryImageAndBackground\$2\$imagePathDeferred\$1")
        }
    }
}
