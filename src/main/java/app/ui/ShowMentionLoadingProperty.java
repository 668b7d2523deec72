/*
 * Singleton property reference for the showMentionLoading field of EventQueryOwnerB; get casts the
 * receiver, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class ShowMentionLoadingProperty extends PropertyReferenceBase {
    public static final ShowMentionLoadingProperty INSTANCE = new ShowMentionLoadingProperty();

    public ShowMentionLoadingProperty() {
        super(EventQueryOwnerB.class, "showMentionLoading", "getShowMentionLoading()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((EventQueryOwnerB) $receiver).showMentionLoading;
    }
}
