/*
 * Sends a sticker from a store sticker card's favourite action. It gets the sticker store service
 * for the view and takes the create scene and variant from the message's parsed sticker template.
 * It then calls sendStickerWithMenu with entry "reaction_view_store_button", no extra options and
 * the top source.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal suspend fun storeStickerFavouriteContinuation(
    context: View,
    stickerId: Long?,
    message: ChatMessage,
    conversationId: String,
    entranceInfo: Int,
    enterFrom: String
) {
    TraceLogger.begin("StoreStickerCardProtocolKt@a8a3.buildStoreStickerFavouriteAction$1$1")
    val sTickerService = IMStickerApi.instance.get(context, true).getImStickerStoreService()
    // A null sticker id is sent as 0.
    val longValue = stickerId ?: 0L
    // The message is parsed once here and again for the variant. A null result falls back to the
    // unknown scene and variant values. A non-null result that is not a StickerTemplate makes the
    // cast throw.
    val template = TemplateParser.parse(message) as StickerTemplate?
    val scene = template?.stickerCreateScene ?: StickerCreateScene.StickerCreateScene_Unknown.value
    val variant = (TemplateParser.parse(message) as StickerTemplate?)?.stickerVariant
        ?: StickerVariantKind.StickerVariant_Unknown.value
    val source = StickerSource.TOP
    sTickerService.sendStickerWithMenu(
        "reaction_view_store_button",
        context,
        longValue,
        conversationId,
        entranceInfo,
        enterFrom,
        null,
        null,
        false,
        scene,
        variant,
        null,
        source
    )
    TraceLogger.end("StoreStickerCardProtocolKt@a8a3.buildStoreStickerFavouriteAction$1$1")
}
