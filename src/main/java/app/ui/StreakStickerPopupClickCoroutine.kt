/*
 * Runs when a popup action is clicked on a streak sticker cell. The sticker id, type, author and
 * create source go to StickerStoreHelper.handleStickerAction, tagged "streak_sticker" and
 * "long_press", with the cell's item view as the anchor view.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.StreakStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper

// Coroutine body launched by StreakStickerPageCell.onPopupActionClicked
suspend fun StreakStickerPopupClickCoroutine(item: StickerItem, cell: StreakStickerPageCell) {
    // Message is built but not logged
    "onPopupActionClicked, stickerId: ${item.stickerBase?.id}"
    val parentView = cell.itemView
    // A null sticker base, id or type ends the coroutine before the helper is called.
    val stickerId = item.stickerBase?.id ?: return
    val stickerType = item.stickerBase?.stickerType ?: return
    // orEmpty turns a missing creator uid into the empty string.
    val authorId = item.userInfo?.creatorUid?.toString().orEmpty()
    // When the item has no create source, the UNKNOWN source value is used instead.
    val createSource = item.createSource ?: CreateSourceType.UNKNOWN.source
    // The variant argument is always null on this path.
    StickerStoreHelper.handleStickerAction(
        "streak_sticker",
        "long_press",
        parentView,
        stickerId,
        null,
        stickerType,
        authorId,
        null,
        null,
        null,
        false,
        createSource,
        null,
        false,
        null,
        StickerSource.TOP,
        null,
    )
}
