/*
 * Reads the same selectedAuthorListEvent property as SelectedAuthorListEventGetter, but through a
 * separate class with its own singleton. get casts its argument to ManageFollowState.
 */
package app.ui;

public final class SelectedAuthorListEventGetterAlt extends StatePropertyReference {
    public static final SelectedAuthorListEventGetterAlt INSTANCE = new SelectedAuthorListEventGetterAlt();

    public SelectedAuthorListEventGetterAlt() {
        super(ManageFollowState.class, "selectedAuthorListEvent", "getSelectedAuthorListEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageFollowState) obj).selectedAuthorListEvent;
    }
}
