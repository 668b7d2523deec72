package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

// Waits for the sticker layout (when there is a sticker), binds its renderer and then updates the follow renderer.
suspend fun StickerItem2<StickerModel>?.bindStickerFollow(renderer: EditTextRenderer3) {
    TraceSection.begin("StickerLayoutConnector@883c.bindStickerFollow\$1")
    // A null sticker skips the wait, but the follow renderer below is still updated.
    this?.awaitStickerLayout(true)
    if (this is BaseStickerPresenter2<*>) {
        val v = this.getRenderer()
        v?.bind()
    }
    renderer.updatePresenter3()
    TraceSection.end("StickerLayoutConnector@883c.bindStickerFollow\$1")
}
