/*
 * Singleton property reference to ToggleState2.selectedContactList; get casts the receiver and
 * reads the field directly, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class SelectedContactListProperty extends PropertyReference3 {
    public static final SelectedContactListProperty INSTANCE = new SelectedContactListProperty();

    public SelectedContactListProperty() {
        super(ToggleState2.class, "selectedContactList", "getSelectedContactList()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToggleState2) obj).selectedContactList;
    }
}
