/*
 * A shared read-only reference to SpeechState's isTalking, returned as a boxed Boolean from get.
 */
package app.ui;

public final class TalkingFlagRef extends PropertyReference {
    public static final TalkingFlagRef INSTANCE = new TalkingFlagRef();

    public TalkingFlagRef() {
        super(SpeechState.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SpeechState) obj).isTalking);
    }
}
