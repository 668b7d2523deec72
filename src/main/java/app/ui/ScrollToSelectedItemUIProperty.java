/*
 * Unlike the pager accessors, this one casts its argument to CutoutStrokeState and returns that
 * object's scrollToSelectedItem event. Its owner class, name and signature go to the superclass.
 */
package app.ui;

import X._18oh;

public final class ScrollToSelectedItemUIProperty extends _18oh {
    public static final ScrollToSelectedItemUIProperty INSTANCE = new ScrollToSelectedItemUIProperty();

    @Override
    public final Object get(Object state) {
        return ((CutoutStrokeState) state).scrollToSelectedItem;
    }

    public ScrollToSelectedItemUIProperty() {
        super(CutoutStrokeState.class, "scrollToSelectedItem", "getScrollToSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
