/*
 * Property reference that reads scrollToTopCount, an int, from an EditShareState. Passing any
 * other type throws ClassCastException.
 */
package app.ui;

public final class ScrollToTopCountProperty extends StatePropertyReference {
    public static final ScrollToTopCountProperty INSTANCE = new ScrollToTopCountProperty();

    @Override
    public final Object get(Object obj) {
        return ((EditShareState) obj).scrollToTopCount;
    }

    public ScrollToTopCountProperty() {
        super(EditShareState.class, "scrollToTopCount", "getScrollToTopCount()I", 0);
    }
}
