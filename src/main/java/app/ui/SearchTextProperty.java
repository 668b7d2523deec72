/*
 * A singleton property reference that reads the searchText string from a MufListState. It passes
 * the owner class, property name and getter signature to PropertyReference.
 */
package app.ui;

// Property reference for search text
public final class SearchTextProperty extends PropertyReference {
    public static final SearchTextProperty INSTANCE = new SearchTextProperty();

    public SearchTextProperty() {
        super(MufListState.class, "searchText", "getSearchText()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.searchText;
    }
}
