/*
 * Base item factory that skips messages where isSelfSent is true. For every other message, it
 * builds a MessageAdapterContext from the lazily supplied ChatNoticeBuilder and then hands off to
 * the subclass's createMessage.
 */
package app.ui;

import java.util.List;

public abstract class SkeletonReceiveHandlerBase<T extends MessageItem> implements ItemFactory {

    public final DeferredValue<ChatNoticeBuilder> contentBuilder;

    public SkeletonReceiveHandlerBase(DeferredValue<? extends ChatNoticeBuilder> builderLazy) {
        contentBuilder = (DeferredValue<ChatNoticeBuilder>) builderLazy;
    }

    @Override
    public final DiffItem create(List list, ChatMessage chatMessage, int i, String string) {
        // Returning null means this factory produces no item for the message;
        // SkeletonSendHandlerBase applies the opposite test.
        if (MessageHelper.isSelfSent(chatMessage)) return null;

        MessageAdapterContext messageAdapterContext = contentBuilder.getValue().create(i, chatMessage, list);
        return createMessage(list, chatMessage, i, messageAdapterContext);
    }

    public abstract MessageItem createMessage(List list, ChatMessage chatMessage, int i, MessageAdapterContext messageAdapterContext);
}
