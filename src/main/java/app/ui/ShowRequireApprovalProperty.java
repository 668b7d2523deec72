/*
 * Property reference to ManageGroupState.showRequireApproval; get casts its argument to that state
 * and returns the boolean flag.
 */
package app.ui;

public final class ShowRequireApprovalProperty extends PropertyReference {
    public static final ShowRequireApprovalProperty INSTANCE = new ShowRequireApprovalProperty();

    @Override public final Object get(Object m) {
        return ((ManageGroupState) m).showRequireApproval;
    }

    public ShowRequireApprovalProperty() {
        super(ManageGroupState.class, "showRequireApproval", "getShowRequireApproval()Z", 0);
    }
}
