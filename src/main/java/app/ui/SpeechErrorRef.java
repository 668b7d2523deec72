/*
 * A shared read-only reference that returns the speechError field of a SpeechState receiver.
 */
package app.ui;

public final class SpeechErrorRef extends PropertyReference {
    public static final SpeechErrorRef INSTANCE = new SpeechErrorRef();

    public SpeechErrorRef() {
        super(SpeechState.class, "speechError", "getSpeechError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SpeechState) obj).speechError;
    }
}
