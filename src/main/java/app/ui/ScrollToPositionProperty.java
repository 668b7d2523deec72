/*
 * A single shared property reference whose get casts its argument to ContentOptions and returns
 * its scrollToPosition event field.
 */
package app.ui;

public final class ScrollToPositionProperty extends StatePropertyRef {
    public static final ScrollToPositionProperty INSTANCE = new ScrollToPositionProperty();
    @Override
    public final Object get(Object p0) {
        return ((ContentOptions)p0).scrollToPosition;
    }
    public ScrollToPositionProperty() {
        super(ContentOptions.class, "scrollToPosition", "getScrollToPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
