/*
 * Property reference that reads selectedStateUpdateEvent from a CaptionFormatContentState. It is
 * shared through INSTANCE.
 */
package app.ui;

// CaptionFormatContentState.getSelectedStateUpdateEvent property reference
public final class SelectedStateUpdateEventRef extends PropertyReference3 {
    public static final SelectedStateUpdateEventRef INSTANCE = new SelectedStateUpdateEventRef();

    public SelectedStateUpdateEventRef() {
        super(CaptionFormatContentState.class, "selectedStateUpdateEvent",
                "getSelectedStateUpdateEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field directly rather than calling the getter named in the signature. A wrong
        // argument type throws ClassCastException.
        return ((CaptionFormatContentState) obj).selectedStateUpdateEvent;
    }
}
