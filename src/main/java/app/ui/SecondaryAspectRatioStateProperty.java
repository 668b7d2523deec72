/*
 * Shared INSTANCE naming the Integer aspectRatioState of EditorProAIGCGeneratePanelStates; get
 * casts the receiver and returns the field without unboxing.
 */
package app.ui;

public final class SecondaryAspectRatioStateProperty extends PropertyReference {

    public static final SecondaryAspectRatioStateProperty INSTANCE = new SecondaryAspectRatioStateProperty();

    public SecondaryAspectRatioStateProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "aspectRatioState", "getAspectRatioState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).aspectRatioState;
    }
}
