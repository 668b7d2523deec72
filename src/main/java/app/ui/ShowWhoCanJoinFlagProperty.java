/*
 * Kotlin property reference to ManageGroupState's showWhoCanJoin; get reads the field directly
 * from the receiver cast to that state.
 */
package app.ui;

public final class ShowWhoCanJoinFlagProperty extends PropertyReference1Impl {
    public static final ShowWhoCanJoinFlagProperty INSTANCE = new ShowWhoCanJoinFlagProperty();

    public ShowWhoCanJoinFlagProperty() {
        super(ManageGroupState.class, "showWhoCanJoin", "getShowWhoCanJoin()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ManageGroupState) receiver).showWhoCanJoin;
    }
}
