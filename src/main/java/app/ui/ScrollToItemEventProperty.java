/*
 * Singleton property reference to VibeDiggHistoryListState.scrollToItemEvent, an event object
 * according to its getter signature. Its get reads that field directly from the state.
 */
package app.ui;

import X._18oh;

public final class ScrollToItemEventProperty extends _18oh {
    public static final ScrollToItemEventProperty INSTANCE = new ScrollToItemEventProperty();

    public ScrollToItemEventProperty() {
        super(VibeDiggHistoryListState.class, "scrollToItemEvent", "getScrollToItemEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VibeDiggHistoryListState) obj).scrollToItemEvent;
    }
}
