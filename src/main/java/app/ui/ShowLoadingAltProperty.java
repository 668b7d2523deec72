/*
 * Property reference to FanGroupListState.showLoading; get casts its argument to that state and
 * returns the boolean.
 */
package app.ui;

public final class ShowLoadingAltProperty extends PropertyReference {
    public static final ShowLoadingAltProperty INSTANCE = new ShowLoadingAltProperty();

    @Override public final Object get(Object m) {
        return ((FanGroupListState) m).showLoading;
    }

    public ShowLoadingAltProperty() {
        super(FanGroupListState.class, "showLoading", "getShowLoading()Z", 0);
    }
}
