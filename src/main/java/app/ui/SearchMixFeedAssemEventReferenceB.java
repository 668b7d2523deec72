/*
 * Singleton property reference to searchMixFeedAssemEvent, bound to SearchFeedState rather than
 * AiCardState2; get casts its argument to SearchFeedState and returns the field, throwing
 * ClassCastException otherwise.
 */
package app.ui;

public final class SearchMixFeedAssemEventReferenceB extends PropertyReferenceBase {
    public static final SearchMixFeedAssemEventReferenceB INSTANCE = new SearchMixFeedAssemEventReferenceB();

    public SearchMixFeedAssemEventReferenceB() {
        super(SearchFeedState.class, "searchMixFeedAssemEvent", "getSearchMixFeedAssemEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchFeedState) obj).searchMixFeedAssemEvent;
    }
}
