/*
 * Singleton property reference naming sync2StateEvent on SignalHolder. get reads that field
 * directly from the cast argument instead of calling the getter named in the signature.
 */
package app.ui;

public final class Sync2StateEventProperty extends PropertyGetterReference {
    public static final Sync2StateEventProperty INSTANCE = new Sync2StateEventProperty();

    public Sync2StateEventProperty() {
        super(SignalHolder.class, "sync2StateEvent", "getSync2StateEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SignalHolder) obj).sync2StateEvent;
    }
}
