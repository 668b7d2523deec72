/*
 * Property reference to the isScheduleVideo flag of VideoMusicTitleState, returned boxed as a
 * Boolean.
 */
package app.ui;

public final class ScheduleVideoProperty extends StatePropertyReference {
    public static final ScheduleVideoProperty INSTANCE = new ScheduleVideoProperty();

    public ScheduleVideoProperty() {
        super(VideoMusicTitleState.class, "isScheduleVideo", "isScheduleVideo()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver of any other type throws ClassCastException before the field is read.
        VideoMusicTitleState state = (VideoMusicTitleState) receiver;
        final var isScheduleVideo = state.isScheduleVideo;
        return isScheduleVideo;
    }
}
