/*
 * Property reference to the startMusicAnimation flag of VideoMusicTitleState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class StartMusicAnimationProperty extends StatePropertyReference {
    public static final StartMusicAnimationProperty INSTANCE = new StartMusicAnimationProperty();

    public StartMusicAnimationProperty() {
        super(VideoMusicTitleState.class, "startMusicAnimation", "getStartMusicAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicTitleState state = (VideoMusicTitleState) receiver;
        final var startMusicAnimation = state.startMusicAnimation;
        return startMusicAnimation;
    }
}
