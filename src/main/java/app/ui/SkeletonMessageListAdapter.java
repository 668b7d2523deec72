/*
 * Adapts a SkeletonMessageListProtocol to SkeletonMessageListContract. Cell classes, message
 * filtering, view type and the protocol enum are forwarded to the protocol on each call. The two
 * event providers are read once at construction, and the two item factories are built once from
 * the protocol and the content builder. convert wraps this adapter in a
 * SkeletonMessageListDescriptor, which snapshots those values.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class SkeletonMessageListAdapter implements SkeletonMessageListContract {
    public final CellProvider<MessageItem> receiveEventHandler;
    public final CellProvider<MessageItem> sendEventHandler;
    public final SkeletonReceiveHandler sendHandler;
    public final SkeletonMessageSender sendMessageSender;
    public final SkeletonMessageListProtocol<MessageItem, MessageItem> protocol;

    public SkeletonMessageListAdapter(SkeletonMessageListProtocol<MessageItem, MessageItem> protocol,
                                      DeferredValue<? extends ChatNoticeBuilder> contentBuilder) {
        this.protocol = protocol;
        // This SkeletonReceiveHandler is what getReceiveHandler returns; it creates items only for
        // messages where isSelfSent is false.
        this.sendHandler = new SkeletonReceiveHandler(protocol, contentBuilder);
        // This sender is what getSendHandler returns; it creates items only for messages where
        // isSelfSent is true.
        this.sendMessageSender = new SkeletonMessageSender(protocol, contentBuilder);
        // Both event providers are captured once here, so later changes in the protocol are not
        // seen; either provider may be null, and the descriptor skips null entries.
        this.receiveEventHandler = protocol.getReceiveEventHandler();
        this.sendEventHandler = protocol.getSendEventHandler();
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, MessageItem>> getSendCellClass() {
        return this.protocol.getSendCellClass();
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, MessageItem>> getReceiveCellClass() {
        return this.protocol.getReceiveCellClass();
    }

    @Override
    public final List filterMessages(List list) {
        return this.protocol.filterMessages(list);
    }

    @Override
    public final MessageFilter getViewType() {
        return this.protocol.getFilter();
    }

    @Override
    public final Enum getProtocolEnum() {
        return this.protocol.getProtocolEnum();
    }

    @Override
    public final SkeletonReceiveHandler getReceiveHandler() {
        return this.sendHandler;
    }

    @Override
    public final SkeletonMessageSender getSendHandler() {
        return this.sendMessageSender;
    }

    @Override
    public final CellProvider<MessageItem> getSendEventHandler() {
        return this.sendEventHandler;
    }

    @Override
    public final CellProvider<MessageItem> getReceiveEventHandler() {
        return this.receiveEventHandler;
    }

    @Override
    public final AIChatSectionSpec<MessageListProtocolEnum> convert() {
        // The double cast through the raw type matches the descriptor's Enum<?> key to
        // MessageListProtocolEnum; it is unchecked, so nothing verifies the enum type at runtime.
        return (AIChatSectionSpec<MessageListProtocolEnum>) (AIChatSectionSpec) new SkeletonMessageListDescriptor(this);
    }
}
