/*
 * A property reference to ShareContactListState's selectedList, a java.util.Set, reached through
 * its own shared INSTANCE.
 */
package app.ui;

public final class SelectedListPropertyC extends PropertyReference1Impl {
    public static final SelectedListPropertyC INSTANCE = new SelectedListPropertyC();

    public SelectedListPropertyC() {
        super(ShareContactListState.class, "selectedList", "getSelectedList()Ljava/util/Set;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A direct field read; null input throws NullPointerException.
        return ((ShareContactListState) obj).selectedList;
    }
}
