/*
 * Tag named send_sticker carrying the sent sticker's message type and id.
 */
package app.ui

data class SendSticker(
    val messageType: StickerMessageType,
    val stickerId: String?
) : NamedTag("send_sticker")
