/*
 * A sticker source for a finished set with required metadata and stickers. asStickerSetEntry
 * returns this object itself, and it prints as Created.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class StickerSetCreated(
    val meta: IMStickerSetMetaData,
    val stickers: List<StickerItem>
) : StickerSource {
    override fun asStickerSetEntry(): StickerSetCreated {
        return this
    }

    override fun toString(): String {
        return "Created(meta=$meta, stickers=$stickers)"
    }
}
