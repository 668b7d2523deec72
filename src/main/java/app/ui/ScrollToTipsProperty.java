/*
 * Property reference to OneStopViewState's scrollToTips field; get casts the receiver and returns
 * the field, an AssemEvent per the declared getter signature.
 */
package app.ui;

public final class ScrollToTipsProperty extends PropertyRef {
    public static final ScrollToTipsProperty INSTANCE = new ScrollToTipsProperty();

    public ScrollToTipsProperty() {
        super(OneStopViewState.class, "scrollToTips", "getScrollToTips()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((OneStopViewState) receiver).scrollToTips;
    }
}
