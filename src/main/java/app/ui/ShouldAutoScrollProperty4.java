/*
 * Fourth singleton reference to the same shouldAutoScroll flag; get casts the argument to
 * PhotoState and returns the flag.
 */
package app.ui;

public final class ShouldAutoScrollProperty4 extends PropertyGetterReference {
    public static final ShouldAutoScrollProperty4 INSTANCE = new ShouldAutoScrollProperty4();

    public ShouldAutoScrollProperty4() {
        super(PhotoState.class, "shouldAutoScroll", "getShouldAutoScroll()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).shouldAutoScroll;
    }
}
