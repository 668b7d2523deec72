/*
 * Kotlin-style property reference reading the scrollStateChangeEvent field of ListItemModel2,
 * shared as one static INSTANCE for observers of that event.
 */
package app.ui;

public final class ScrollStateChangeEventProperty extends PropertyReference {

    public static final ScrollStateChangeEventProperty INSTANCE = new ScrollStateChangeEventProperty();

    public ScrollStateChangeEventProperty() {
        super(ListItemModel2.class, "scrollStateChangeEvent", "getScrollStateChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ListItemModel2) receiver).scrollStateChangeEvent;
    }
}
