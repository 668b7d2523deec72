/*
 * Getter reference to the selectedUsers list of AddYoursInviteState, shared as one static
 * instance.
 */
package app.ui;

public final class SelectedUsersReference extends PropertyGetterReference {
    public static final SelectedUsersReference INSTANCE = new SelectedUsersReference();
    
    public SelectedUsersReference() {
        super(AddYoursInviteState.class, "selectedUsers", "getSelectedUsers()Ljava/util/List;", 0);
    }
    
    @Override
    public Object get(Object receiver) {
        // The receiver must be an AddYoursInviteState.
        return ((AddYoursInviteState) receiver).selectedUsers;
    }
}
