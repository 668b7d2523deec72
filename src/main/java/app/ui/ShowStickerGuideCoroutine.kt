/*
 * Shows a sticker guide inside a trace section: it suspends until the sticker layout is ready,
 * then passes this item and all the guide parameters to StickerActionHandler.updateText.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

suspend fun StickerItem2<StickerModel>.showStickerGuide(
    showStickerEditPanel: Boolean,
    stickerState: StickerGuideState,
    hint: String,
    anchor: GuideAnchor,
    viewY: Int?,
    offsetX: Int?,
    offsetY: Int?,
    maxWidth: Int?,
    guide: GuideViewCallback,
) {
    TraceSection.begin("StickerManager@19f6.getStickerAssist\$1\$showStickerGuide\$1")
    // Passes false here, whereas bindStickerFollow waits with true.
    this.awaitStickerLayout(false)
    StickerActionHandler.updateText(
        showStickerEditPanel,
        stickerState,
        hint,
        this,
        anchor,
        viewY,
        offsetX,
        offsetY,
        maxWidth,
        guide,
    )
    TraceSection.end("StickerManager@19f6.getStickerAssist\$1\$showStickerGuide\$1")
}
