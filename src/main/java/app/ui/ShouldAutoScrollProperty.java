/*
 * Singleton getter reference for PhotoState's shouldAutoScroll flag; get casts its argument to
 * PhotoState and returns it.
 */
package app.ui;

public final class ShouldAutoScrollProperty extends PropertyGetterReference {
    public static final ShouldAutoScrollProperty INSTANCE = new ShouldAutoScrollProperty();

    public ShouldAutoScrollProperty() {
        super(PhotoState.class, "shouldAutoScroll", "getShouldAutoScroll()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).shouldAutoScroll;
    }
}
