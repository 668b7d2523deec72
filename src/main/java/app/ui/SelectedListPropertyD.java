/*
 * A property reference to ShareContactListState's selectedList, a java.util.Set, matching the
 * other SelectedList references in every argument.
 */
package app.ui;

public final class SelectedListPropertyD extends PropertyReference1Impl {
    public static final SelectedListPropertyD INSTANCE = new SelectedListPropertyD();

    public SelectedListPropertyD() {
        super(ShareContactListState.class, "selectedList", "getSelectedList()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts and reads the field, so a non-ShareContactListState throws ClassCastException.
        return ((ShareContactListState) obj).selectedList;
    }
}
