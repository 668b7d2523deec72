/*
 * Property reference describing ManageGroupState.showWhoCanJoin, with get returning the field
 * value from a receiver cast to ManageGroupState.
 */
package app.ui;

public final class ShowWhoCanJoinProperty extends PropertyReference1Impl {
    public static final ShowWhoCanJoinProperty INSTANCE = new ShowWhoCanJoinProperty();

    public ShowWhoCanJoinProperty() {
        super(ManageGroupState.class, "showWhoCanJoin", "getShowWhoCanJoin()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ManageGroupState) receiver).showWhoCanJoin;
    }
}
