/*
 * Property reference to ManageGroupState.showAllowLinkInvite; get casts its argument to that state
 * and returns the boolean flag.
 */
package app.ui;

public final class ShowAllowLinkInviteProperty extends PropertyReference {
    public static final ShowAllowLinkInviteProperty INSTANCE = new ShowAllowLinkInviteProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).showAllowLinkInvite;
    }

    public ShowAllowLinkInviteProperty() {
        super(ManageGroupState.class, "showAllowLinkInvite", "getShowAllowLinkInvite()Z", 0);
    }
}
