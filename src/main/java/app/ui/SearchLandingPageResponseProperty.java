/*
 * Singleton property reference that reads searchLandingPageResponse, an Async value according to
 * the descriptor, from MessageRepoState2.
 */
package app.ui;

public final class SearchLandingPageResponseProperty extends StatePropertyReference {
    public static final SearchLandingPageResponseProperty INSTANCE;

    public SearchLandingPageResponseProperty() {
        super(MessageRepoState2.class, "searchLandingPageResponse",
                "getSearchLandingPageResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        MessageRepoState2 state = (MessageRepoState2) obj;
        return state.searchLandingPageResponse;
    }

    static {
        // The instance is built during static initialization, so INSTANCE is set before any caller
        // can read it.
        SearchLandingPageResponseProperty instance = new SearchLandingPageResponseProperty();
        INSTANCE = instance;
    }
}
