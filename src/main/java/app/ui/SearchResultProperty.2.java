/*
 * Property reference that returns the searchResult field of PoiSearchState from a receiver cast to
 * PoiSearchState.
 */
package app.ui;

// PoiSearchState.searchResult property
public final class SearchResultProperty extends PropertyReferenceBase {
    public static final SearchResultProperty INSTANCE = new SearchResultProperty();

    public SearchResultProperty() {
        // The declared getter returns an Async.
        super(PoiSearchState.class, "searchResult", "getSearchResult()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((PoiSearchState) receiver).searchResult;
    }
}
