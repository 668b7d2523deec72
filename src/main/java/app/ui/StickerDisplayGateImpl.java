/*
 * Gate that never allows inline display. Both queries return a failure with NO_INLINE_MESSAGE,
 * both event hooks do nothing, and the update flow is created here but nothing here emits to it.
 */
package app.ui;

import kotlin.Unit;

public final class StickerDisplayGateImpl implements StickerDisplayGate {
    /**
     * One flow per instance, returned unchanged by every getUpdateEvent call.
     */
    public final EventFlow2 updateEvents = ChannelFactory2.createFlow$default(0, 0, null, 7);

    @Override
    public final ResultHolder2 canConversationDisplay(StickerMessageType stickerMessageType, String sessionId,
            String messageUUID) {
        return new FailedResult2<>(
                InlineBlockReason.NO_INLINE_MESSAGE);
    }

    @Override
    public final ResultHolder2<String> getMessageUUIDToDisplay(StickerMessageType stickerMessageType, String sessionId) {
        return new FailedResult2<>(
                InlineBlockReason.NO_INLINE_MESSAGE);
    }

    @Override
    public final ListFlow<Unit> getUpdateEvent() {
        return this.updateEvents;
    }

    @Override
    public final void onCreatePhotoSticker(StickerMessageType stickerMessageType) {
    }

    @Override
    public final void onInlineShow(StickerMessageType stickerMessageType, String sessionId, String messageUUID) {
    }
}
