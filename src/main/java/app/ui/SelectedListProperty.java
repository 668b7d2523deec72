/*
 * A property reference to ShareContactListState's selectedList, a java.util.Set, shared through
 * INSTANCE.
 */
package app.ui;

public final class SelectedListProperty extends PropertyReference1Impl {
    public static final SelectedListProperty INSTANCE = new SelectedListProperty();

    public SelectedListProperty() {
        super(ShareContactListState.class, "selectedList", "getSelectedList()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the stored set directly, with no copy made here.
        return ((ShareContactListState) obj).selectedList;
    }
}
