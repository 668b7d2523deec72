/*
 * A property reference that reads selectedImageState from an EditorProAIGCGeneratePanelStates and
 * is shared through a single INSTANCE.
 */
package app.ui;

public final class SelectedImageStateProperty extends StatePropertyReference {
    public static final SelectedImageStateProperty INSTANCE = new SelectedImageStateProperty();

    public SelectedImageStateProperty() {
        // The signature shows that the getter returns a UIEvent.
        super(EditorProAIGCGeneratePanelStates.class, "selectedImageState", "getSelectedImageState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other object type throws ClassCastException.
        return ((EditorProAIGCGeneratePanelStates) obj).selectedImageState;
    }
}
