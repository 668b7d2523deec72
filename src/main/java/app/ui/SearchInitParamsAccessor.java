/*
 * Singleton property reference exposing the searchInitParams string held by a SearchInitState.
 */
package app.ui;

public final class SearchInitParamsAccessor extends PropertyReference {
    public static final SearchInitParamsAccessor INSTANCE = new SearchInitParamsAccessor();

    public SearchInitParamsAccessor() {
        super(SearchInitState.class, "searchInitParams", "getSearchInitParams()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling the named getter.
        return ((SearchInitState) obj).searchInitParams;
    }
}
