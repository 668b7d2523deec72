/*
 * Saves a text-to-image model's cover and then reports a save event; if the cover save throws, the
 * event is skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

suspend fun saveUpdateInfoCoroutine(model: VideoPublishEditModel) {
    TraceLogger.begin("Text2ImageListScene@1b50.saveUpdateInfo\$1")
    try {
        // Prefers the first image's source path when it passes hasText; a null anywhere in the
        // chain falls back to the text2Image cover path.
        val coverPath =
            model.imageAlbumData?.imageList?.firstItem?.srcImageInfo?.path?.takeIf { it.hasText }
                ?: model.creativeModel.text2ImageModel.coverPath
        ServiceLocator30.getInstance().publishEditService.saveCover(model, coverPath)
    } catch (e: Exception) {
        ErrorReporter22.reportError("text2image error $e")
        // The early return skips the closing call below, so the span ends here.
        TraceLogger.end("Text2ImageListScene@1b50.saveUpdateInfo\$1")
        return
    }
    try {
        ServiceLocator30.getInstance().editReporter.reportSaveEvent(
            model,
            model.creationId,
            5,
            null,
            null
        )
    } catch (e: Exception) {
        ErrorReporter22.reportError("text2image error $e")
    }
    TraceLogger.end("Text2ImageListScene@1b50.saveUpdateInfo\$1")
}
