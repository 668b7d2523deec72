/*
 * Uploads a compiled video sticker through uploadCreatedVideoSticker inside trace markers, adding
 * the original video's awemeId and secUserId from the uploader's model, and returns the upload's
 * Result as is.
 */
package app.ui

class SaveResultCoroutine(
    private val uploader: Video2StickerUploader,
    private val compileResult: Video2StickerCompileResult,
    private val callback: Photo2StickerPerfResourceInfo
) {
    suspend fun execute(): Result<*> {
        TraceLogger.begin("VideoStickerCreationPipeline@5018.execute\$saveResult\$1")
        // awemeId is parsed as a Long, and a non-numeric value such as "abc" becomes 0.
        val saveResult = uploader.toastHelper.uploadCreatedVideoSticker(
            !compileResult.isSingleFrame,
            compileResult.stickerPath,
            compileResult.width,
            compileResult.height,
            uploader.model.originVideoInfo.awemeId.toLongOrNull() ?: 0,
            uploader.model.originVideoInfo.secUserId,
            true,
            emptyList(),
            callback
        )
        TraceLogger.end("VideoStickerCreationPipeline@5018.execute\$saveResult\$1")
        return saveResult
    }
}
