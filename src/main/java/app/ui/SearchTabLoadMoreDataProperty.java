/*
 * Property getter reference that reads searchTabLoadMoreData from a VisualSearchEventState,
 * exposed through the shared INSTANCE.
 */
package app.ui;

public final class SearchTabLoadMoreDataProperty extends PropertyGetterReference {
    public static final SearchTabLoadMoreDataProperty INSTANCE = new SearchTabLoadMoreDataProperty();

    public SearchTabLoadMoreDataProperty() {
        super(VisualSearchEventState.class, "searchTabLoadMoreData", "getSearchTabLoadMoreData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException if obj is not a VisualSearchEventState.
        return ((VisualSearchEventState) obj).searchTabLoadMoreData;
    }
}
