/*
 * Shared INSTANCE naming the Integer durationState of EditorProAIGCGeneratePanelStates; get casts
 * the receiver, so an AiCreateConfigurationState argument throws ClassCastException.
 */
package app.ui;

public final class SecondaryDurationStateProperty extends PropertyReference {

    public static final SecondaryDurationStateProperty INSTANCE = new SecondaryDurationStateProperty();

    public SecondaryDurationStateProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "durationState", "getDurationState()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).durationState;
    }
}
