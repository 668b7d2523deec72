/*
 * Property reference to the stopNotesAnimation flag of VideoMusicTitleState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class StopNotesAnimationProperty extends StatePropertyReference {
    public static final StopNotesAnimationProperty INSTANCE = new StopNotesAnimationProperty();

    public StopNotesAnimationProperty() {
        super(VideoMusicTitleState.class, "stopNotesAnimation", "getStopNotesAnimation()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicTitleState state = (VideoMusicTitleState) receiver;
        final var stopNotesAnimation = state.stopNotesAnimation;
        return stopNotesAnimation;
    }
}
