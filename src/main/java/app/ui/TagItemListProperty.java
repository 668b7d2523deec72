/*
 * Singleton property reference that reads tagItemList from a SearchProsConsTabState, failing the
 * cast for any other receiver.
 */
package app.ui;

public final class TagItemListProperty extends PropertyReference {
    public static final TagItemListProperty INSTANCE = new TagItemListProperty();

    @Override
    public final Object get(Object obj) {
        return ((SearchProsConsTabState) obj).tagItemList;
    }

    public TagItemListProperty() {
        super(SearchProsConsTabState.class, "tagItemList", "getTagItemList()Ljava/util/List;", 0);
    }
}
