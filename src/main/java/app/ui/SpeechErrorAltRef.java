/*
 * A shared read-only reference to SpeechState's speechError event field, read by casting the
 * receiver to SpeechState.
 */
package app.ui;

public final class SpeechErrorAltRef extends PropertyReference {
    public static final SpeechErrorAltRef INSTANCE = new SpeechErrorAltRef();

    public SpeechErrorAltRef() {
        super(SpeechState.class, "speechError", "getSpeechError()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SpeechState) obj).speechError;
    }
}
