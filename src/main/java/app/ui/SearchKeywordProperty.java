/*
 * Singleton property reference describing LoadState's searchKeyword string getter; get reads the
 * field directly from a LoadState instance.
 */
package app.ui;

public final class SearchKeywordProperty extends StatePropertyReference {
    public static final SearchKeywordProperty INSTANCE = new SearchKeywordProperty();

    public SearchKeywordProperty() {
        super(LoadState.class, "searchKeyword", "getSearchKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LoadState) obj).searchKeyword;
    }
}
