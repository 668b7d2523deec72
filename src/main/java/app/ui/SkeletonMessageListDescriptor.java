/*
 * Snapshot of a SkeletonMessageListContract as an AIChatSectionSpec. The constructor reads the
 * enum key, cell config, both cell classes and both item factories from the contract once, and the
 * getters return those stored values. Only filterItems keeps calling the contract each time.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

import java.util.List;

public final class SkeletonMessageListDescriptor implements AIChatSectionSpec<Enum<?>> {
    public final SkeletonMessageListContract<MessageItem, MessageItem, ?> contract;
    public final Enum<?> enumKey;
    public final MessageFilter cellConfig;
    public final List<Class<? extends PowerCell<?>>> cellClasses;
    public final List<ItemFactory<?>> itemFactories;
    public final List<CellProvider<? extends DiffItem>> dataSources;

    public SkeletonMessageListDescriptor(SkeletonMessageListContract<MessageItem, MessageItem, ?> contract) {
        this.contract = contract;
        this.enumKey = contract.getProtocolEnum();
        this.cellConfig = contract.getViewType();
        // In both lists, the send entry comes first and the receive entry second.
        this.cellClasses = ListUtils.listOf(contract.getSendCellClass(), contract.getReceiveCellClass());
        this.itemFactories = ListUtils.listOf(contract.getSendHandler(), contract.getReceiveHandler());
        // Event providers are added only when non-null, so this list holds zero, one or two
        // entries, with send placed before receive.
        MutableListBuilder builder = ListFactory.createBuilder();
        CellProvider<MessageItem> sendHandler = contract.getSendEventHandler();
        if (sendHandler != null) builder.add(sendHandler);
        CellProvider<MessageItem> receiveHandler = contract.getReceiveEventHandler();
        if (receiveHandler != null) builder.add(receiveHandler);
        this.dataSources = ListFactory.build(builder);
    }

    @Override
    public final Enum<?> getEnumKey() {
        return this.enumKey;
    }

    @Override
    public final MessageFilter getCellConfig() {
        return this.cellConfig;
    }

    @Override
    public final List<Class<? extends PowerCell<?>>> getCellClasses() {
        return this.cellClasses;
    }

    @Override
    public final List<ItemFactory<?>> getItemFactories() {
        return this.itemFactories;
    }

    @Override
    public final List<CellProvider<? extends DiffItem>> getCells() {
        return this.dataSources;
    }

    @Override
    public final List<ChatMessage> filterItems(List<? extends ChatMessage> list) {
        return this.contract.filterMessages(list);
    }
}
