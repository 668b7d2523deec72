/*
 * Downloads images one by one through the media previewer, suspending on each until it resumes the
 * continuation, and stops once the scope is inactive.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.coroutines.suspendCoroutine

internal suspend fun SeaImageQueueDownloadJob(images: List<Image>?, activeScope: CoroutineContextHolder, limit: Long) {
    TraceLogger.startTrace("SeaLowImgLoadUtils@9c36.queueDownload\$1")
    // A null list returns at once after closing the trace.
    if (images == null) {
        TraceLogger.stopTrace("SeaLowImgLoadUtils@9c36.queueDownload\$1")
        return
    }
    for (image in images) {
        if (image != null) {
            // Checked before each image, so deactivation halts the loop between downloads; null
            // entries are skipped without a check.
            if (CoroutineScopeFactory2.isActive(activeScope)) suspendCoroutine<Unit> { continuation ->
                SeaMediaPreviewer.downloadImage(
                    image,
                    continuation,
                    limit
                )
            }
            else {
                TraceLogger.stopTrace("SeaLowImgLoadUtils@9c36.queueDownload\$1")
                return
            }
        }
    }
    TraceLogger.stopTrace("SeaLowImgLoadUtils@9c36.queueDownload\$1")
}
