/*
 * Kotlin property reference for VoicePreviewSceneStates.showPlayIcon; get reads the field directly
 * after casting the receiver.
 */
package app.ui;

public final class ShowPlayIconProperty extends PropertyReferenceBase {
    public static final ShowPlayIconProperty INSTANCE = new ShowPlayIconProperty();

    public ShowPlayIconProperty() {
        super(VoicePreviewSceneStates.class, "showPlayIcon", "getShowPlayIcon()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VoicePreviewSceneStates) obj).showPlayIcon;
    }
}
