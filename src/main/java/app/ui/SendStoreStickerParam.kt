package app.ui

import android.graphics.Rect

/**
 * Parameters for sending a store sticker with its panel source and optional view rect.
 */
data class SendStoreStickerParam(
    val sticker:StickerMarker3,
    val stickerEnterMethod: StickerPanelSource,
    val stickerViewRect: Rect?,

    )
