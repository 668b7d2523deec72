/*
 * Third identical singleton reference to PhotoState's shouldAutoScroll; get requires a PhotoState
 * and returns its flag boxed.
 */
package app.ui;

public final class ShouldAutoScrollProperty3 extends PropertyGetterReference {
    public static final ShouldAutoScrollProperty3 INSTANCE = new ShouldAutoScrollProperty3();

    public ShouldAutoScrollProperty3() {
        super(PhotoState.class, "shouldAutoScroll", "getShouldAutoScroll()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).shouldAutoScroll;
    }
}
