/*
 * A singleton property reference: get casts its argument to MessageSelectedState and returns the
 * selectedMessages field.
 */
package app.ui;

public final class SelectedMessagesRef extends PropertyReferenceBase {
    public static final SelectedMessagesRef INSTANCE = new SelectedMessagesRef();

    @Override
    public final Object get(Object obj) {
        return ((MessageSelectedState) obj).selectedMessages;
    }

    public SelectedMessagesRef() {
        super(MessageSelectedState.class, "selectedMessages", "getSelectedMessages()Ljava/util/Set;", 0);
    }
}
