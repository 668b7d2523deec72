/*
 * Provides one shared property reference that reads showVolumeEntrance from a
 * VoiceChangeSceneStates receiver.
 */
package app.ui;

public final class ShowVolumeEntranceProperty extends StatePropertyReference {
    public static final ShowVolumeEntranceProperty INSTANCE = new ShowVolumeEntranceProperty();

    @Override
    public Object get(Object receiver) {
        // The receiver is cast unchecked, so passing another type throws ClassCastException.
        return ((VoiceChangeSceneStates) receiver).showVolumeEntrance;
    }

    public ShowVolumeEntranceProperty() {
        super(VoiceChangeSceneStates.class, "showVolumeEntrance", "getShowVolumeEntrance()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
