/*
 * Handles a popup action on a favourite sticker by asking the sticker store helper to load a
 * sticker page into the panel's recycler view. The request is tagged with "favourite_tab" as the
 * source.
 */
package app.ui

import com.ss.android.ugc.aweme.util.IStickerStoreHelper

class StickerFavouriteTabCoroutine(
    private val panelView: StickerPanelView5,
    private val favouriteId: Long?,
    private val panelKey: String,
    private val gridPage: Int?,
    private val item: MixedStickerItem,
    private val position: Int?,
) {

    suspend fun execute() {
        Trace.beginSection("StickerGridPageWithinPowerCell@1408.onPopupActionClicked\$3")
        val helper = IStickerStoreHelper.instance()
        // A missing favourite id or grid page is sent as 0, while the set id and position pass
        // through as nullable values. With no helper instance, nothing loads.
        helper
            ?.loadStickerPage(
                panelView.getRecyclerAdapterView(),
                favouriteId ?: 0L,
                panelKey,
                gridPage ?: 0,
                "favourite_tab",
                item.setSticker?.setId,
                position,
                null,
                null,
            )
        Trace.endSection("StickerGridPageWithinPowerCell@1408.onPopupActionClicked\$3")
    }
}
