/*
 * Receiving-side item factory. The base class passes on only messages where isSelfSent is false,
 * and this subclass builds each item with the protocol's createSendMessage, using the prepared
 * adapter context.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class SkeletonReceiveHandler extends SkeletonReceiveHandlerBase<MessageItem> {
    public final SkeletonMessageListProtocol<MessageItem, MessageItem> protocol;

    public SkeletonReceiveHandler(SkeletonMessageListProtocol protocol, DeferredValue builderLazy) {
        this.protocol = protocol;
        super(builderLazy);
    }

    @Override
    public final MessageItem createMessage(List list, ChatMessage chatMessage, int i, MessageAdapterContext messageAdapterContext) {
        return this.protocol.createSendMessage(list, chatMessage, i, messageAdapterContext);
    }
}
