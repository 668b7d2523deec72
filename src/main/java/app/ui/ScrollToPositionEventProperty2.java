/*
 * Singleton property reference to VibeDiggHistoryListState.scrollToPositionEvent, an event object
 * according to its getter signature. Its get returns that field straight from the given state
 * instance.
 */
package app.ui;

import X._18oh;

public final class ScrollToPositionEventProperty2 extends _18oh {
    public static final ScrollToPositionEventProperty2 INSTANCE = new ScrollToPositionEventProperty2();

    public ScrollToPositionEventProperty2() {
        super(VibeDiggHistoryListState.class, "scrollToPositionEvent", "getScrollToPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VibeDiggHistoryListState) obj).scrollToPositionEvent;
    }
}
