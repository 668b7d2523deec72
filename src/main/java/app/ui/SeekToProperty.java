/*
 * Provides one shared property reference that reads the seekTo field from a VoiceChangeSceneStates
 * receiver.
 */
package app.ui;

public final class SeekToProperty extends StatePropertyReference {
    public static final SeekToProperty INSTANCE = new SeekToProperty();

    @Override
    public Object get(Object receiver) {
        return ((VoiceChangeSceneStates) receiver).seekTo;
    }

    public SeekToProperty() {
        super(VoiceChangeSceneStates.class, "seekTo", "getSeekTo()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
