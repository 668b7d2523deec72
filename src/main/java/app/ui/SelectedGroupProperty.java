/*
 * Property reference to FanGroupListState.selectedGroup; get casts its argument to that state and
 * returns the selected item, a FanGroupItem per the descriptor.
 */
package app.ui;

public final class SelectedGroupProperty extends PropertyReference {
    public static final SelectedGroupProperty INSTANCE = new SelectedGroupProperty();

    @Override public final Object get(Object m) {
        return ((FanGroupListState) m).selectedGroup;
    }

    public SelectedGroupProperty() {
        super(FanGroupListState.class, "selectedGroup", "getSelectedGroup()Lcom/ss/android/ugc/aweme/fangroup/data/FanGroupItem;", 0);
    }
}
