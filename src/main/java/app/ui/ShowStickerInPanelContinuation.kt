/*
 * Requests the static AIMOJI sticker list for stickerId from the shared sticker store, with the
 * flag set to true, inside trace begin and end markers.
 */
package app.ui

internal class ShowStickerInPanelContinuation(
    val stickerId: Long,
    val onError: ((Throwable) -> Unit)?
) {
    suspend fun run() {
        TraceLogger.begin("StickerUtils@5e46.showStickerInPanel\$1")
        try {
            val store = MixStudioHelper.stickerStoreLazy.value as StickerPanelCallback3
            store.requestStickerList(
                StickerType5.AIMOJI_STICKER_STATIC.type,
                stickerId,
                true
            )
        } catch (error: ApiServerException2) {
            // Only ApiServerException2 reaches onError, if one is set; other exceptions propagate
            // out of run.
            onError?.invoke(error)
        }
        TraceLogger.end("StickerUtils@5e46.showStickerInPanel\$1")
    }
}
