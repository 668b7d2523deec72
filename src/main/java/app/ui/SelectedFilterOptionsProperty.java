/*
 * A property reference that reads selectedFilterOptions, a Set, from an InboxFilterBarState
 * through one shared instance. get casts its receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class SelectedFilterOptionsProperty extends PropertyReference {
    public static final SelectedFilterOptionsProperty instance = new SelectedFilterOptionsProperty();

    public SelectedFilterOptionsProperty() {
        super(InboxFilterBarState.class, "selectedFilterOptions", "getSelectedFilterOptions()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxFilterBarState) receiver).selectedFilterOptions;
    }
}
