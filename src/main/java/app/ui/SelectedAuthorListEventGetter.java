/*
 * Singleton property reference that reads selectedAuthorListEvent from a ManageFollowState. get
 * throws ClassCastException when passed any other type.
 */
package app.ui;

public final class SelectedAuthorListEventGetter extends StatePropertyReference {
    public static final SelectedAuthorListEventGetter INSTANCE = new SelectedAuthorListEventGetter();

    public SelectedAuthorListEventGetter() {
        super(ManageFollowState.class, "selectedAuthorListEvent", "getSelectedAuthorListEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageFollowState) obj).selectedAuthorListEvent;
    }
}
