/*
 * Feature setting keyed "stream_subject_position"; its default state has a null position and null
 * visibility.
 */
package app.ui;

public final class SubjectPositionKey extends FeatureSetting<SubjectPositionState> {
    public static final SubjectPositionKey INSTANCE = new SubjectPositionKey();

    public SubjectPositionKey() {
        super("stream_subject_position", new SubjectPositionState(null, null));
    }
}
