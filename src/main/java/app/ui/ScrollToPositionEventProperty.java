/*
 * Kotlin-style property reference reading the scrollToPositionEvent field of ListItemModel2,
 * shared as one static INSTANCE for observers of that event.
 */
package app.ui;

public final class ScrollToPositionEventProperty extends PropertyReference {

    public static final ScrollToPositionEventProperty INSTANCE = new ScrollToPositionEventProperty();

    public ScrollToPositionEventProperty() {
        super(ListItemModel2.class, "scrollToPositionEvent", "getScrollToPositionEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListItemModel2) receiver).scrollToPositionEvent;
    }
}
