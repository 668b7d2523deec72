/*
 * Singleton property reference to StoryUserListPanelState.selectedUsersEvent. get casts its
 * argument, so other state types throw ClassCastException.
 */
package app.ui;

public final class SelectedUsersEventProperty extends StatePropertyReference {
    public static final SelectedUsersEventProperty INSTANCE = new SelectedUsersEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((StoryUserListPanelState) obj).selectedUsersEvent;
    }

    public SelectedUsersEventProperty() {
        super(StoryUserListPanelState.class, "selectedUsersEvent", "getSelectedUsersEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
