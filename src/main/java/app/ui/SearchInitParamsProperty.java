/*
 * Property reference to SearchResultState.searchInitParams, a JSONObject; the shared INSTANCE
 * reads that field, and any other receiver type fails the cast.
 */
package app.ui;

public final class SearchInitParamsProperty extends ReceiverPropertyReference {
    public static final SearchInitParamsProperty INSTANCE = new SearchInitParamsProperty();

    public SearchInitParamsProperty() {
        super(SearchResultState.class, "searchInitParams", "getSearchInitParams()Lorg/json/JSONObject;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SearchResultState) receiver).searchInitParams;
    }
}
