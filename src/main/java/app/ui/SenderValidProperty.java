/*
 * Property reference to ListState12's Boolean senderValid field; get casts its argument to
 * ListState12 and may return null.
 */
package app.ui;

public final class SenderValidProperty extends PropertyReference {
    public static final SenderValidProperty INSTANCE = new SenderValidProperty();

    public SenderValidProperty() {
        super(ListState12.class, "senderValid", "getSenderValid()Ljava/lang/Boolean;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState12) obj).senderValid;
    }
}
