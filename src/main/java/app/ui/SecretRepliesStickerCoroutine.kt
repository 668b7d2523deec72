package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

// Waits for the sticker, if there is one, then updates the presenter.
suspend fun secretRepliesStickerCoroutine(stickerItem: StickerItem2<StickerModel>?, presenter: SecretRepliesStickerPresenter) {
    TraceLogger.begin("RecordSecretRepliesStickerComponent@189f.onCreate\$1\$1\$1\$1")

    // A null sticker item skips the wait, and the panel is then hidden either way.
    if (stickerItem != null) {
        stickerItem.awaitResult(false)
    }
    presenter.isPanelShown()
    presenter.hidePanel()

    TraceLogger.end("RecordSecretRepliesStickerComponent@189f.onCreate\$1\$1\$1\$1")
}
