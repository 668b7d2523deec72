/*
 * Property getter reference that reads searchTabFullPackCardsData from a VisualSearchEventState,
 * exposed through the shared INSTANCE.
 */
package app.ui;

public final class SearchTabFullPackCardsDataProperty extends PropertyGetterReference {
    public static final SearchTabFullPackCardsDataProperty INSTANCE = new SearchTabFullPackCardsDataProperty();

    public SearchTabFullPackCardsDataProperty() {
        // The descriptor string names a getter that takes no arguments and returns AssemEvent.
        super(VisualSearchEventState.class, "searchTabFullPackCardsData", "getSearchTabFullPackCardsData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VisualSearchEventState) obj).searchTabFullPackCardsData;
    }
}
