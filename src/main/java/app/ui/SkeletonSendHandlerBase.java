/*
 * Mirror of SkeletonReceiveHandlerBase: it keeps only messages where isSelfSent is true, builds an
 * adapter context from the lazy ChatNoticeBuilder, and then delegates to createMessage.
 */
package app.ui;

import java.util.List;

public abstract class SkeletonSendHandlerBase<T extends MessageItem> implements ItemFactory {

    public final DeferredValue<ChatNoticeBuilder> contentBuilder;

    public SkeletonSendHandlerBase(DeferredValue<? extends ChatNoticeBuilder> builderLazy) {
        contentBuilder = (DeferredValue<ChatNoticeBuilder>) builderLazy;
    }

    @Override
    public final DiffItem create(List list, ChatMessage chatMessage, int i, String string) {
        // Other messages yield null, so this factory creates no item for them.
        if (!MessageHelper.isSelfSent(chatMessage)) return null;
        MessageAdapterContext messageAdapterContext = contentBuilder.getValue().create(i, chatMessage, list);
        return createMessage(list, chatMessage, i, messageAdapterContext);
    }

    public abstract MessageItem createMessage(List list, ChatMessage chatMessage, int i, MessageAdapterContext messageAdapterContext);
}
