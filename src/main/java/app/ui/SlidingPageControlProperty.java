/*
 * Shared singleton property accessor for PhotoState.isSlidingPageControl, built from its name and
 * signature. get casts its argument to PhotoState.
 */
package app.ui;

public final class SlidingPageControlProperty extends PropertyAccessor {
    public static final SlidingPageControlProperty INSTANCE = new SlidingPageControlProperty();

    public SlidingPageControlProperty() {
        super(PhotoState.class, "isSlidingPageControl", "isSlidingPageControl()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).isSlidingPageControl;
    }
}
