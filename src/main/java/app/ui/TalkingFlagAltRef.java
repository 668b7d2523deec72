/*
 * A shared read-only reference to SpeechState's isTalking flag, boxing the boolean into a Boolean
 * for the untyped getter.
 */
package app.ui;

public final class TalkingFlagAltRef extends PropertyReference {
    public static final TalkingFlagAltRef INSTANCE = new TalkingFlagAltRef();

    public TalkingFlagAltRef() {
        super(SpeechState.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SpeechState) obj).isTalking);
    }
}
