/*
 * Adds a sticker to favourites from a long press in the favourite tab. It reads the id,
 * third-party id, type, creator and source fields from the sticker item, fills defaults for
 * missing ones and hands them to the sticker store helper. Both exits end the trace that was
 * begun, so begin and end stay paired.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.StickerBase
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem

suspend fun stickerGridFavV2Coroutine(panel: StickerPanelView5,
    stickerItem: StickerItem,
) {
    TraceLogger.begin("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$1")
    val helper = StickerStoreHelperProvider.getStickerStoreHelper()
    if (helper != null) {
        val targetView = panel.recyclerAdapterView
        val idBase: StickerBase? = stickerItem.stickerBase
        // A missing base or id is sent as 0.
        val stickerId: Long = idBase?.id ?: 0L
        val thirdPartyBase: StickerBase? = stickerItem.stickerBase
        val thirdPartyStickerId: String? = thirdPartyBase?.thirdPartyStickerId
        val typeBase: StickerBase? = stickerItem.stickerBase
        // Without a sticker type there is nothing to favourite.
        val stickerType: Int = typeBase?.stickerType ?: run {
            // The trace is ended here because the return skips the final end call.
            TraceLogger.end("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$1")
            return
        }
        val userInfo: StickerUserInfo? = stickerItem.userInfo
        // The creator uid is sent as text, so 42 becomes "42", and a missing uid becomes an empty
        // string.
        val creatorUid: String = userInfo?.creatorUid?.toString() ?: ""
        val thirdPartyStickerInfo: ThirdpartyStickerItem? = stickerItem.thirdPartyStickerInfo
        val thirdPartySource: Int? = thirdPartyStickerInfo?.source
        val createSource: Int? = stickerItem.createSource
        val stickerVariant: Int? = stickerItem.stickerVariant
        helper.addFavouriteSticker(
            "favourite_tab",
            "long_press",
            targetView,
            stickerId,
            thirdPartyStickerId,
            stickerType,
            creatorUid,
            thirdPartySource,
            null,
            null,
            false,
            createSource,
            stickerVariant,
            false,
            null,
            StickerSource.TOP,
            null
        )
    }
    TraceLogger.end("StickerGridPageWithinPowerCell@1408.updateStickerFavV2\$1")
}
