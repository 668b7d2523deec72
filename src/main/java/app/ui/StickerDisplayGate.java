/*
 * Decides whether a conversation may show a sticker message inline and which one. It also records
 * sticker creation and inline-show events and exposes a flow of update signals.
 */
package app.ui;

import kotlin.Unit;

public interface StickerDisplayGate {
    ResultHolder2 canConversationDisplay(StickerMessageType type, String sessionId, String messageUUID);

    ResultHolder2<String> getMessageUUIDToDisplay(StickerMessageType type, String sessionId);

    ListFlow<Unit> getUpdateEvent();

    void onCreatePhotoSticker(StickerMessageType type);

    void onInlineShow(StickerMessageType type, String sessionId, String messageUUID);
}
