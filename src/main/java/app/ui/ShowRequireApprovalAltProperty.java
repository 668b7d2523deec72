/*
 * Property reference to ManageGroupState.showRequireApproval; get casts its argument to that
 * state, so other types throw, and returns the boolean.
 */
package app.ui;

public final class ShowRequireApprovalAltProperty extends PropertyReference {
    public static final ShowRequireApprovalAltProperty INSTANCE = new ShowRequireApprovalAltProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).showRequireApproval;
    }

    public ShowRequireApprovalAltProperty() {
        super(ManageGroupState.class, "showRequireApproval", "getShowRequireApproval()Z", 0);
    }
}
