/*
 * Singleton property reference that returns the selectEvent field of an InspirationPanelUIState;
 * get casts the receiver to that class.
 */
package app.ui;

public final class SelectEventProperty extends PropertyReference3 {
    public static final SelectEventProperty INSTANCE = new SelectEventProperty();

    public SelectEventProperty() {
        super(InspirationPanelUIState.class, "selectEvent", "getSelectEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).selectEvent;
    }
}
