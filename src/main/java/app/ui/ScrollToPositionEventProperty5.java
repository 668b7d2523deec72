/*
 * Singleton property reference that reads scrollToPosition from a FeedListState, alongside the
 * FeedState2 reader of the same field name.
 */
package app.ui;

public final class ScrollToPositionEventProperty5 extends PropertyReferenceBase {
    public static final ScrollToPositionEventProperty5 INSTANCE = new ScrollToPositionEventProperty5();

    @Override
    public Object get(Object obj) {
        return ((FeedListState) obj).scrollToPosition;
    }

    public ScrollToPositionEventProperty5() {
        super(FeedListState.class, "scrollToPosition", "getScrollToPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
