/*
 * A singleton property reference that reads the searchResult list from a MufListState. It gives
 * PropertyReference the owner class, property name and getter signature.
 */
package app.ui;

// Property reference for search result state
public final class SearchResultProperty extends PropertyReference {
    public static final SearchResultProperty INSTANCE = new SearchResultProperty();

    public SearchResultProperty() {
        super(MufListState.class, "searchResult", "getSearchResult()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MufListState state = (MufListState) obj;
        return state.searchResult;
    }
}
