/*
 * Singleton property reference for the showMentionLoading field of ComponentUtils; get casts the
 * receiver to ComponentUtils, so any other receiver type throws ClassCastException.
 */
package app.ui;

public final class ShowMentionLoadingStateProperty extends PropertyReferenceBase {
    public static final ShowMentionLoadingStateProperty INSTANCE = new ShowMentionLoadingStateProperty();

    public ShowMentionLoadingStateProperty() {
        super(ComponentUtils.class, "showMentionLoading", "getShowMentionLoading()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object $receiver) {
        return ((ComponentUtils) $receiver).showMentionLoading;
    }
}
