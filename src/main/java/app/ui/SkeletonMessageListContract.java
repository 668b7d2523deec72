/*
 * Interface for a skeleton message list protocol. It supplies sent and received cell classes, a
 * message filter, a view type, an enum key and two item factories. Its event providers come from
 * SkeletonProtocolEvents, and conversion comes from AIChatConvertible.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;

import java.util.List;

public interface SkeletonMessageListContract<SEND extends MessageItem, RECEIVE extends MessageItem, E extends Enum<E>>
        extends AIChatConvertible<E>, SkeletonProtocolEvents<SEND, RECEIVE> {
    Class<? extends IMSkeletonLayoutPowerCell<?, SEND>> getSendCellClass();
    Class<? extends IMSkeletonLayoutPowerCell<?, RECEIVE>> getReceiveCellClass();
    List<ChatMessage> filterMessages(List<? extends ChatMessage> list);
    MessageFilter getViewType();
    E getProtocolEnum();
    SkeletonReceiveHandler getReceiveHandler();
    SkeletonMessageSender getSendHandler();
}
