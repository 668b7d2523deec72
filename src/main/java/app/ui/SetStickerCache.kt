/*
 * Sticker set list cache with a mutable cursor starting at -1, plus a hasMore flag.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory

data class SetStickerCache(
    var cursor: Int = -1,
    val hasMore: Boolean = false,
    val setStickerList: List<StickerSetCategory>? = null
)
