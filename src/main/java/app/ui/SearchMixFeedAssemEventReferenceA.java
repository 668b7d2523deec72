/*
 * Singleton property reference to searchMixFeedAssemEvent on AiCardState2; get casts its argument
 * to AiCardState2 and returns that field, throwing ClassCastException for other types.
 */
package app.ui;

public final class SearchMixFeedAssemEventReferenceA extends PropertyReferenceBase {
    public static final SearchMixFeedAssemEventReferenceA INSTANCE = new SearchMixFeedAssemEventReferenceA();

    public SearchMixFeedAssemEventReferenceA() {
        super(AiCardState2.class, "searchMixFeedAssemEvent", "getSearchMixFeedAssemEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AiCardState2) obj).searchMixFeedAssemEvent;
    }
}
