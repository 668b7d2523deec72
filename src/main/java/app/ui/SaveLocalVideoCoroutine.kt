/*
 * Uploads a compiled video sticker with the DM_LOCAL_VIDEO message type, wrapping the suspend
 * upload in begin/end trace markers and returning the upload's Result unchanged.
 */
package app.ui

class SaveLocalVideoCoroutine(
    private val uploader: Video2StickerUploader,
    private val compileResult: Video2StickerCompileResult,
    private val callback: Photo2StickerPerfResourceInfo
) {
    suspend fun execute(): Result<*> {
        TraceLogger.begin("VideoStickerCreationPipeline@5018.execute\$saveResult\$2")
        // The first argument is the negation of isSingleFrame, so it is true for a multi-frame
        // sticker.
        val saveResult = uploader.toastHelper.uploadVideoSticker(
            !compileResult.isSingleFrame,
            compileResult.stickerPath,
            compileResult.width,
            compileResult.height,
            StickerMessageType.DM_LOCAL_VIDEO,
            callback
        )
        TraceLogger.end("VideoStickerCreationPipeline@5018.execute\$saveResult\$2")
        return saveResult
    }
}
