package app.ui

import android.graphics.Rect
import com.ss.android.ugc.aweme.im.common.model.StickerItem

/**
 * Bundles a sticker with its panel source; the other fields default to null, null and an empty
 * extra.
 */
data class SendStickerParam(
    val sticker: StickerItem,
    val stickerEnterMethod: StickerPanelSource,
    val enterFrom:String? = null,
    val stickerViewRect: Rect? = null,
    val stickerParamExtra: StickerParamExtra = StickerParamExtra(),
)
