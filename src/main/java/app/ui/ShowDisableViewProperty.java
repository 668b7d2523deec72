/*
 * Provides one shared property reference that reads showDisableView from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class ShowDisableViewProperty extends StatePropertyReference {
    public static final ShowDisableViewProperty INSTANCE = new ShowDisableViewProperty();

    @Override
    public Object get(Object receiver) {
        // The receiver is cast unchecked, so another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).showDisableView;
    }

    public ShowDisableViewProperty() {
        super(VoiceChangeSceneStates.class, "showDisableView", "getShowDisableView()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
