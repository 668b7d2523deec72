/*
 * Singleton property reference describing SectionState's showAuthPopupEvent getter; get reads the
 * event field directly from a SectionState, and other types fail the cast.
 */
package app.ui;

public final class ShowAuthPopupEventProperty extends StatePropertyReference {
    public static final ShowAuthPopupEventProperty INSTANCE = new ShowAuthPopupEventProperty();

    public ShowAuthPopupEventProperty() {
        super(SectionState.class, "showAuthPopupEvent", "getShowAuthPopupEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SectionState) obj).showAuthPopupEvent;
    }
}
