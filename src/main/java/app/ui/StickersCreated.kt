/*
 * Sticker event carrying the created stickers; toString prints them under the shorter name
 * "Created".
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class StickersCreated(val stickers: List<StickerItem>) : StickerEvent {
    override fun toString(): String = "Created(stickers=$stickers)"
}
