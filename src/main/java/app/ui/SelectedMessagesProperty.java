/*
 * A singleton Kotlin property reference whose get reads the selectedMessages set from a
 * MessageSelectedState argument; any other argument type fails the cast.
 */
package app.ui;

public final class SelectedMessagesProperty extends PropertyReferenceBase {
    public static final SelectedMessagesProperty INSTANCE = new SelectedMessagesProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageSelectedState) obj).selectedMessages;
    }

    public SelectedMessagesProperty() {
        super(MessageSelectedState.class, "selectedMessages", "getSelectedMessages()Ljava/util/Set;", 0);
    }
}
