/*
 * Runs the favorite action for a search result. The sticker's fields, the view model's sourceName
 * and its onFavAdded callback go to StickerStoreHelper.handleStickerAction, tagged "long_press",
 * with the given parent view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.impl.ui.views.gifpanel.StickerSearchViewModel

// Coroutine body launched by StickerSearchViewModel.addToFav to favorite a sticker
suspend fun StickerSearchAddToFavCoroutine(
    vm: StickerSearchViewModel,
    parentView: View,
    item: StickerItem,
    stickerSource: StickerSource,
) {
    // A missing id or type does not stop the call here: they become 0L and 0. A missing creator
    // uid is passed as null, not as an empty string.
    StickerStoreHelper.handleStickerAction(
        vm.sourceName,
        "long_press",
        parentView,
        item.stickerBase?.id ?: 0L,
        item.stickerBase?.thirdPartyStickerId,
        item.stickerBase?.stickerType ?: 0,
        item.userInfo?.creatorUid?.toString(),
        item.thirdPartyStickerInfo?.source,
        null,
        vm.onFavAdded,
        false,
        CreateSourceType.UNKNOWN.source,
        null,
        false,
        null,
        stickerSource,
        null,
    )
}
