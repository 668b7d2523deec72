/*
 * Reads the scrollToSelectedItem event from a ResourcePagerStates state. The cast fails for other
 * state types, and the constructor supplies the class, the name and the getter signature to the
 * superclass.
 */
package app.ui;

import X._18oh;

public final class ScrollToSelectedItemProperty2 extends _18oh {
    public static final ScrollToSelectedItemProperty2 INSTANCE = new ScrollToSelectedItemProperty2();

    @Override
    public final Object get(Object state) {
        return ((ResourcePagerStates) state).scrollToSelectedItem;
    }

    public ScrollToSelectedItemProperty2() {
        super(ResourcePagerStates.class, "scrollToSelectedItem", "getScrollToSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
