/*
 * Sends the store request for the static AIMOJI type using the sticker's base id and the flag set
 * to false. The store is taken from the cell. No request is made when stickerBase or its id is
 * null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.SocialAvatarStickersPageCell

internal class SocialAvatarStickerDeleteContinuation(
    val stickerItem: StickerItem,
    val cell: SocialAvatarStickersPageCell
) {
    suspend fun run() {
        TraceLogger.begin("SocialAvatarStickersPageCell@14cc.onDeleteClicked\$2")
        try {
            val id = stickerItem.stickerBase?.id
            if (id != null) {
                // A store that is not a StickerPanelCallback3 throws ClassCastException, which the
                // catch below does not handle.
                val store = cell.stickerStoreLazy.value as StickerPanelCallback3
                store.requestStickerList(
                    StickerType5.AIMOJI_STICKER_STATIC.type,
                    id,
                    false
                )
            }
        } catch (ignored: ApiServerException2) {
            // failures are ignored
        }
        // Reached after a request, after a skip, or after an ignored ApiServerException2; any
        // other exception leaves before this end marker.
        TraceLogger.end("SocialAvatarStickersPageCell@14cc.onDeleteClicked\$2")
    }
}
