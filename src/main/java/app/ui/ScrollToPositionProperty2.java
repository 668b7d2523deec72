/*
 * Singleton property reference whose get returns the int scrollToPosition field of a
 * RepostInteractState, boxed as an Object.
 */
package app.ui;

public final class ScrollToPositionProperty2 extends PropertyReference {
    public static final ScrollToPositionProperty2 INSTANCE = new ScrollToPositionProperty2();

    public ScrollToPositionProperty2() {
        super(RepostInteractState.class, "scrollToPosition", "getScrollToPosition()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RepostInteractState) obj).scrollToPosition;
    }
}
