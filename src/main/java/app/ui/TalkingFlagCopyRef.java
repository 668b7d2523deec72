/*
 * A shared read-only reference that reads isTalking from a SpeechState and returns it boxed as a
 * Boolean.
 */
package app.ui;

public final class TalkingFlagCopyRef extends PropertyReference {
    public static final TalkingFlagCopyRef INSTANCE = new TalkingFlagCopyRef();

    public TalkingFlagCopyRef() {
        super(SpeechState.class, "isTalking", "isTalking()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((SpeechState) obj).isTalking);
    }
}
