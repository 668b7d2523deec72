/*
 * Property reference to FanGroupListState.showLoading; get casts its argument to that state and
 * returns the boolean.
 */
package app.ui;

public final class ShowLoadingProperty2 extends PropertyReference {
    public static final ShowLoadingProperty2 INSTANCE = new ShowLoadingProperty2();

    @Override public final Object get(Object m) {
        return ((FanGroupListState) m).showLoading;
    }

    public ShowLoadingProperty2() {
        super(FanGroupListState.class, "showLoading", "getShowLoading()Z", 0);
    }
}
