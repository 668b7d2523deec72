/*
 * Sends a long-pressed sticker from the social-avatar page to StickerStoreHelper.handleSticker,
 * tagged "aimoji_tab" and "long_press" with StickerSource.TOP. A missing creator uid becomes an
 * empty string, but a missing sticker id or type ends the call early.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

class SocialAvatarPopupCollector(
    private val item: StickerItem,
    private val cell: SocialAvatarStickersPageCell,
) {
    suspend fun onPopupActionClicked() {
        val view = cell.itemView
        // These early returns also cover a null stickerBase, so handleSticker only receives real
        // id and type values.
        val id = item.stickerBase?.id ?: return
        val stickerType = item.stickerBase?.stickerType ?: return
        StickerStoreHelper.handleSticker(
            "aimoji_tab",
            "long_press",
            view,
            id,
            null,
            stickerType,
            item.userInfo?.creatorUid?.toString() ?: "",
            null,
            null,
            null,
            false,
            item.createSource?.toInt() ?: CreateSourceType.UNKNOWN.source,
            item.stickerVariant,
            false,
            null,
            StickerSource.TOP,
            null,
        )
    }
}
