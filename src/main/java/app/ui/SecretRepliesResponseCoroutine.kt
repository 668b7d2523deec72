package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

// Waits for the sticker, if there is one, then notifies the component.
suspend fun secretRepliesResponseCoroutine(stickerItem: StickerItem2<StickerModel>?, component: CommentStickerComponent) {
    TraceLogger.begin("RecordSecretRepliesResponseStickerComponent@bc03.onCreate\$1\$1\$1\$1")

    // A null sticker item skips the wait, and the component is checked straight away.
    if (stickerItem != null) {
        stickerItem.awaitResult(false)
    }
    component.isAvailable()

    TraceLogger.end("RecordSecretRepliesResponseStickerComponent@bc03.onCreate\$1\$1\$1\$1")
}
