/*
 * Sends a sticker from a story reaction's favourite action. It gets the sticker store service for
 * the view and reads the create scene and variant from the message's parsed sticker template. It
 * then calls sendStickerWithMenu with entry "reaction_view_store_button" and the top source. This
 * path matches the store card path, except that the variant fallback is a literal.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

internal suspend fun storyReactionFavouriteContinuation(
    context: View,
    stickerId: Long?,
    message: ChatMessage,
    conversationId: String,
    entranceInfo: Int,
    enterFrom: String
) {
    TraceLogger.begin("StoryReactionProtocolKt@148c.buildStoreStickerFavouriteAction$1$1")
    val sTickerService = IMStickerApi.instance
        .get(context, true)
        .getImStickerStoreService()

    // A null sticker id is sent as 0.
    val longValue = stickerId ?: 0L
    // A null parse result gives the unknown create scene. A non-null result that is not a
    // StickerTemplate makes the cast throw.
    val stickerScene = (TemplateParser.parse(message) as StickerTemplate?)?.stickerCreateScene
        ?: StickerCreateScene.StickerCreateScene_Unknown.value
    // 0 is the unknown sticker variant
    val sceneType = (TemplateParser.parse(message) as StickerTemplate?)?.stickerVariant ?: 0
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
        stickerScene,
        sceneType,
        null,
        source
    )

    TraceLogger.end("StoryReactionProtocolKt@148c.buildStoreStickerFavouriteAction$1$1")
}
