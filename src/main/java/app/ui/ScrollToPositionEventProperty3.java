/*
 * Shared property reference for PlaylistState.scrollToPositionEvent; get casts its argument to
 * PlaylistState and returns that event field, failing with ClassCastException on any other type.
 */
package app.ui;

public final class ScrollToPositionEventProperty3 extends PropertyReference {
    public static final ScrollToPositionEventProperty3 INSTANCE = new ScrollToPositionEventProperty3();

    public ScrollToPositionEventProperty3() {
        super(PlaylistState.class, "scrollToPositionEvent", "getScrollToPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlaylistState) obj).scrollToPositionEvent;
    }
}
