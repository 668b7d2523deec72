/*
 * Registers one callback with the fragment's message manager for two message types. MODIFY_STICKER
 * uses a MessageListenerDispatcher built with 9, and BIZ_STICKER_MESSAGE uses one built with 11.
 * Each call adds two new dispatcher instances.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdk.chatroom.ui.PortraitAudienceInteractionFragment;

public final class StickerModifyBinder implements StickerMessageBinder {
    public final PortraitAudienceInteractionFragment fragment;

    public StickerModifyBinder(PortraitAudienceInteractionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindMessageHandler(MessageCallback onMessage) {
        AbsAudienceInteractionFragment fragment = this.fragment;
        fragment.messageManager.addMessageListener(MessageType2.MODIFY_STICKER.getIntType(),
                new MessageListenerDispatcher(onMessage, 9));
        fragment.messageManager.addMessageListener(MessageType2.BIZ_STICKER_MESSAGE.getIntType(),
                new MessageListenerDispatcher(onMessage, 11));
    }
}
