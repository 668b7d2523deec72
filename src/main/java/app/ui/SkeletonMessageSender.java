/*
 * Sending-side item factory. The base class passes on only messages where isSelfSent is true, and
 * this subclass turns each one into an item through the protocol's createReceiveMessage, using the
 * prepared adapter context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class SkeletonMessageSender extends SkeletonSendHandlerBase<MessageItem> {
    public final SkeletonMessageListProtocol<MessageItem, MessageItem> protocol;

    public SkeletonMessageSender(SkeletonMessageListProtocol protocol, DeferredValue builderLazy) {
        this.protocol = protocol;
        super(builderLazy);
    }

    @Override
    public final MessageItem createMessage(List list, ChatMessage chatMessage, int i, MessageAdapterContext messageAdapterContext) {
        return this.protocol.createReceiveMessage(list, chatMessage, i, messageAdapterContext);
    }
}
