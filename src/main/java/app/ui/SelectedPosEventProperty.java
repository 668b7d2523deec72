/*
 * Property reference whose get returns the selectedPosEvent field of a VideoTemplateSlotStates,
 * shared through INSTANCE.
 */
package app.ui;

public final class SelectedPosEventProperty extends PropertyReference {
    public static final SelectedPosEventProperty INSTANCE = new SelectedPosEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that any other argument type throws ClassCastException.
        return ((VideoTemplateSlotStates) obj).selectedPosEvent;
    }

    public SelectedPosEventProperty() {
        super(VideoTemplateSlotStates.class, "selectedPosEvent", "getSelectedPosEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
