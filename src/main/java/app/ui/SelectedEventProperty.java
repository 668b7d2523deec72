/*
 * A shared property reference for HolderEventSource's onHolderSelectedEvent getter, with the
 * AssemEvent return type in its signature. It resolves to the selectedEvent field.
 */
package app.ui;

public final class SelectedEventProperty extends PropertyReferenceBase {
    public static final SelectedEventProperty INSTANCE = new SelectedEventProperty();

    public SelectedEventProperty() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * Casts the receiver to HolderEventSource, so any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object o) {
        return ((HolderEventSource) o).selectedEvent;
    }
}
