/*
 * Removes a sticker from favourites for the favourite tab, using fields read from the sticker
 * item, through the sticker store helper. Unlike the add path, a missing sticker id is passed on
 * as null instead of 0.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem

suspend fun stickerGridFavV2SetCoroutine(panel: StickerPanelView5,
    stickerItem: StickerItem,
) {
    TraceLogger.begin("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$2")
    val helper = StickerStoreHelperProvider.getStickerStoreHelper()
    if (helper != null) {
        val targetView = panel.recyclerAdapterView
        val idBase = stickerItem.stickerBase
        val stickerId = idBase?.id
        val thirdPartyBase = stickerItem.stickerBase
        val thirdPartyStickerId = thirdPartyBase?.thirdPartyStickerId
        val typeBase = stickerItem.stickerBase
        // Without a sticker type there is nothing to remove.
        val stickerType: Int = typeBase?.stickerType ?: run {
            // Ends the trace before the early return so the begin call stays matched.
            TraceLogger.end("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$2")
            return
        }
        val boxedType = Integer.valueOf(stickerType)
        // The set id and third-party source are passed on unchanged and may be null.
        val setId = stickerItem.setId
        val thirdPartyStickerInfo: ThirdpartyStickerItem? = stickerItem.thirdPartyStickerInfo
        val thirdPartySource: Int? = thirdPartyStickerInfo?.source
        helper.removeFavouriteSticker(
            targetView,
            stickerId,
            thirdPartyStickerId,
            boxedType,
            "favourite_tab",
            setId,
            thirdPartySource,
            null,
            null
        )
    }
    TraceLogger.end("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$2")
}
