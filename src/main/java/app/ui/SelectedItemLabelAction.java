/*
 * Builds a state update function that returns a copy of a BottomBarStates carrying a new one-time
 * ItemEntry event.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// 返回带有新的一次性条目事件的状态副本
public final class SelectedItemLabelAction extends LambdaBase implements Function1 {
    public final String label;
    public final BottomBarItem item;
    public final boolean selected;

    public SelectedItemLabelAction(String str, BottomBarItem item, boolean z) {
        super(1);
        this.label = str;
        this.item = item;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object o) {
        String label = this.label;
        BottomBarItem item = this.item;
        // A new ConsumeOnce is created on each call, so every invocation yields its own event even
        // when label, item and selected are the same.
        return BottomBarStates.copyWithDefaults$default((BottomBarStates) o, false, null, null, null, null, null, new ConsumeOnce<>(new ItemEntry(label, item, selected)), null, null, null, 15359);
    }
}
