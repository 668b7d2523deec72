/*
 * A property reference that reads selectedTabType, a kotlin Pair, from an InboxFilterBarState. get
 * casts the receiver, so other types throw ClassCastException.
 */
package app.ui;

public final class SelectedTabTypeProperty extends PropertyReference {
    public static final SelectedTabTypeProperty instance = new SelectedTabTypeProperty();

    public SelectedTabTypeProperty() {
        super(InboxFilterBarState.class, "selectedTabType", "getSelectedTabType()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxFilterBarState) receiver).selectedTabType;
    }
}
