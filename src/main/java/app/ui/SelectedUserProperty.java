/*
 * A singleton property reference for the selectedUser event field of FilterSearchState. get
 * returns that field directly.
 */
package app.ui;

public final class SelectedUserProperty extends PropertyReference {
    public static final SelectedUserProperty INSTANCE = new SelectedUserProperty();

    public SelectedUserProperty() {
        super(FilterSearchState.class, "selectedUser", "getSelectedUser()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FilterSearchState) obj).selectedUser;
    }
}
