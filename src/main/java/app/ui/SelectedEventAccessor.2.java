/*
 * A singleton property reference describing HolderEventSource's onHolderSelectedEvent getter,
 * which returns an AssemEvent. Its get reads the receiver's selectedEvent field directly.
 */
package app.ui;

public final class SelectedEventAccessor extends PropertyReferenceBase {
    public static final SelectedEventAccessor INSTANCE = new SelectedEventAccessor();

    public SelectedEventAccessor() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * The receiver must be a HolderEventSource, or the cast throws ClassCastException.
     */
    @Override
    public final Object get(Object receiver) {
        return ((HolderEventSource) receiver).selectedEvent;
    }
}
