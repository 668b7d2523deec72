/*
 * Takes a screenshot of an activity's window into a new ARGB_8888 bitmap. On API 30 and above it
 * sizes the bitmap from the window bounds; below that it uses the decor view's measured size. It
 * then asks PixelCopyUtil to copy the window into the bitmap and suspends until
 * PixelCopyResultListener resumes. If the request throws, the job resumes with null, so the caller
 * gets null instead of the exception.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import com.bytedance.bpea.basics.findCert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class ScreenshotWindowJob(private val activity: Activity) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        TraceLogger.begin("VisualSearchTagShowingUploadVM@4f65.doScreenShot\$2\$1\$windowJob\$1")

        val width: Int
        val height: Int

        if (Build.VERSION.SDK_INT >= 30) {
            val windowManager = activity.windowManager
            val windowBounds =
                TextUtils6.getWindowBounds(
                    windowManager,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtYo3N1Hz0Aydcro7ybnZMcvKTSLYekKq8ex33rP+8eLVX9CGmfNZVnwhprlh03Ss1XduhUszSo4n2OGzt9Q6IY7wVV4E=", null)
                ).bounds

            // Empty bounds fall back to a fixed 1080 by 2400 size.
            if (windowBounds.isEmpty) {
                width = 1080
                height = 2400
            } else {
                width = windowBounds.width()
                height = windowBounds.height()
            }
        } else {
            // The decor view must already be measured, because createBitmap rejects a zero width
            // or height.
            width = activity.window.decorView.measuredWidth
            height = activity.window.decorView.measuredHeight
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val result = suspendCancellableCoroutine<Any?> { cont ->
            try {
                // The copy is posted with the decor view's handler and the certificate that
                // findCert returns for this screenshot use.
                Result2.constructor_impl(
                    PixelCopyUtil.request(
                        activity.window,
                        bitmap,
                        PixelCopyResultListener(cont, bitmap),
                        activity.window.decorView.handler,
                        findCert(
                            "bpea-visual_search_tag_showing_screenshot",
                            1476435995
                        )
                    )
                )
            } catch (th: Throwable) {
                Result2.constructor_impl(ResultFailure(th))
                cont.resume(null)
            }
        }

        TraceLogger.end("VisualSearchTagShowingUploadVM@4f65.doScreenShot\$2\$1\$windowJob\$1")
        return result
    }
}
