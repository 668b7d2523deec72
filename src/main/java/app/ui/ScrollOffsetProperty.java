/*
 * Property reference that returns PdpTabBarState.scrollOffset boxed as an Integer, registered
 * under getScrollOffset's descriptor.
 */
package app.ui;

import X._18oh;

public final class ScrollOffsetProperty extends _18oh {
    public static final ScrollOffsetProperty INSTANCE = new ScrollOffsetProperty();

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((PdpTabBarState) obj).scrollOffset);
    }

    public ScrollOffsetProperty() {
        super(PdpTabBarState.class, "scrollOffset", "getScrollOffset()I", 0);
    }
}
