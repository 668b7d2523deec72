/*
 * Property reference to the String sortByKey of PoiMapDetailFilterState; get returns the field as
 * it is, null included.
 */
package app.ui;

public final class SortByKeyProperty extends PropertyReference {
    public static final SortByKeyProperty INSTANCE = new SortByKeyProperty();

    public SortByKeyProperty() {
        super(PoiMapDetailFilterState.class, "sortByKey", "getSortByKey()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(final Object o) {
        return ((PoiMapDetailFilterState)o).sortByKey;
    }
}
