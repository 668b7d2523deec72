/*
 * Singleton property reference named scrollToTopStateEvent on PlayerEventState. Its get casts the
 * argument and reads that field directly.
 */
package app.ui;

public final class ScrollToTopStateProperty extends PropertyReference {
    public static final ScrollToTopStateProperty INSTANCE = new ScrollToTopStateProperty();

    public ScrollToTopStateProperty() {
        super(PlayerEventState.class, "scrollToTopStateEvent", "getScrollToTopStateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayerEventState) obj).scrollToTopStateEvent;
    }
}
