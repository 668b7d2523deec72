/*
 * Property reference to ManageGroupState.showAllowLinkInvite; get casts its argument to that
 * state, so other types throw, and returns the boolean.
 */
package app.ui;

public final class ShowAllowLinkInviteAltProperty extends PropertyReference {
    public static final ShowAllowLinkInviteAltProperty INSTANCE = new ShowAllowLinkInviteAltProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).showAllowLinkInvite;
    }

    public ShowAllowLinkInviteAltProperty() {
        super(ManageGroupState.class, "showAllowLinkInvite", "getShowAllowLinkInvite()Z", 0);
    }
}
