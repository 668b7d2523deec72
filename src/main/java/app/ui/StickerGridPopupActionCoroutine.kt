/*
 * Handles the long-press popup's favourite action by passing the clicked sticker's fields to the
 * sticker store helper. It does nothing if no helper exists.
 */
package app.ui

suspend fun stickerGridPopupActionCoroutine(
    panel: StickerPanelView5,
    stickerId: Long?,
    thirdPartyStickerId: String?,
    stickerType: Int?,
    creatorUid: Long?,
    thirdPartySource: Int?,
) {
    TraceLogger.begin("StickerGridPageWithinPowerCell@1408.onPopupActionClicked\$2")
    val helper = StickerStoreHelperProvider.getStickerStoreHelper()
    if (helper != null) {
        val targetView = panel.recyclerAdapterView
        val id = stickerId ?: 0L
        // Unlike the grid's favourite path, a missing type does not stop the call. It is sent as
        // 0, as is a missing id.
        val type = stickerType ?: 0
        // A missing creator uid stays null rather than becoming an empty string.
        val creatorUidText = creatorUid?.toString()
        helper.addFavouriteSticker(
            "favourite_tab",
            "long_press",
            targetView,
            id,
            thirdPartyStickerId,
            type,
            creatorUidText,
            thirdPartySource,
            null,
            null,
            false,
            CreateSourceType.UNKNOWN.source,
            null,
            false,
            null,
            StickerSource.TOP,
            null
        )
    }
    TraceLogger.end("StickerGridPageWithinPowerCell@1408.onPopupActionClicked\$2")
}
