/*
 * Second singleton reference to PhotoState's shouldAutoScroll flag, same name and signature; get
 * casts to PhotoState and returns the flag.
 */
package app.ui;

public final class ShouldAutoScrollProperty2 extends PropertyGetterReference {
    public static final ShouldAutoScrollProperty2 INSTANCE = new ShouldAutoScrollProperty2();

    public ShouldAutoScrollProperty2() {
        super(PhotoState.class, "shouldAutoScroll", "getShouldAutoScroll()Z", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((PhotoState) obj).shouldAutoScroll;
    }
}
