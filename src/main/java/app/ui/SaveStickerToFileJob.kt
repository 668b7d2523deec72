/*
 * Saves a bitmap to the path in a ValueBox, as a sticker cover when FeatureGate is on or as a
 * plain file otherwise, then runs the callback on IoDispatcher.dispatcher.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.withContext

suspend fun saveStickerToFileJob(model: VideoPublishEditModel?, path: ValueBox<String>, bitmap: Bitmap, callback: () -> Unit) {
    TraceLogger.begin("PublishPageUtils@13bc.saveCustomWithStickerToFile\$1")
    if (FeatureGate.isEnabled()) {
        // With the gate on, a null model skips both the save and the callback but still closes the
        // trace span.
        if (model == null) {
            TraceLogger.end("PublishPageUtils@13bc.saveCustomWithStickerToFile\$1")
            return
        }
        val imagePath = path.element
        val i = if (PublishEditHelper3.isPhotoCreationMode(model)) 1001 else 1000
        CoverSaver.saveStickerCover(model, bitmap, i, 5, imagePath, 100)
    } else {
        VideoCoverHelper.saveBitmapToFile(bitmap, path.element)
    }
    withContext(IoDispatcher.dispatcher) {
        saveCallbackBlock(callback)
    }
    // Only the plain-file branch recycles the bitmap, after the callback has run.
    if (!bitmap.isRecycled && !FeatureGate.isEnabled()) {
        ViewUtils5.recycleBitmap(bitmap)
    }
    TraceLogger.end("PublishPageUtils@13bc.saveCustomWithStickerToFile\$1")
}
