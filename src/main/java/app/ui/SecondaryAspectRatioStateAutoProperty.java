/*
 * Shared INSTANCE naming the aspectRatioStateAuto UIEvent of EditorProAIGCGeneratePanelStates, not
 * of AiCreateConfigurationState; get casts to the panel states class and returns the field.
 */
package app.ui;

public final class SecondaryAspectRatioStateAutoProperty extends PropertyReference {

    public static final SecondaryAspectRatioStateAutoProperty INSTANCE = new SecondaryAspectRatioStateAutoProperty();

    public SecondaryAspectRatioStateAutoProperty() {
        super(EditorProAIGCGeneratePanelStates.class, "aspectRatioStateAuto", "getAspectRatioStateAuto()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditorProAIGCGeneratePanelStates) obj).aspectRatioStateAuto;
    }
}
