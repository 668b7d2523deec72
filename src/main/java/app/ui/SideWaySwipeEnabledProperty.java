/*
 * Property reference that reads sideWaySwipeEnabled from a LayoutStateHolder, registered under the
 * getter-style name isSideWaySwipeEnabled with a boolean signature.
 */
package app.ui;

public final class SideWaySwipeEnabledProperty extends PropertyReference1Impl {
    public static final SideWaySwipeEnabledProperty instance = new SideWaySwipeEnabledProperty();

    @Override
    public final Object get(Object holder) {
        return ((LayoutStateHolder) holder).sideWaySwipeEnabled;
    }

    public SideWaySwipeEnabledProperty() {
        super(LayoutStateHolder.class, "isSideWaySwipeEnabled", "isSideWaySwipeEnabled()Z", 0);
    }
}
