/*
 * Streak sticker set state; every field has a default, so StreakStickerData() means no metadata,
 * no stickers and no log id.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class StreakStickerData(
    val meta: IMStickerSetMetaData? = null,
    val stickers: List<StickerItem> = emptyList(),
    val logId: String? = null
)
