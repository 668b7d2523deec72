/*
 * Handles a long press on a comment sticker. It looks up whether the sticker is favorited, then
 * shows a StickerLongPressPopup with that flag for the given holder, view and struct, all between
 * a trace begin and end pair.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct
import com.ss.android.ugc.aweme.util.IStickerStoreHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun stickerLongPressCoroutine(
    struct: CommentStickerStruct,
    host: CommentMediaHolder,
    view: View,
) {
    TraceLogger.begin(
        "CommentImageComponent@3874.onStickerLongPress\$1\$1"
    )
    // Falls back to false when the sticker has no id or no store helper exists.
    val isFavorite = struct.id?.let {
        IStickerStoreHelper.Companion.stickerStoreHelper?.isStickerFavorited(it)
    } ?: false
    // The popup is built and shown on the main thread.
    withContext(Dispatchers.Main) {
        StickerLongPressPopup(host, view, isFavorite, struct).show()
    }
    TraceLogger.end(
        "CommentImageComponent@3874.onStickerLongPress\$1\$1"
    )
}
