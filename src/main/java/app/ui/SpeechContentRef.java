/*
 * A shared read-only reference that reads speechContent from a SpeechState, throwing
 * ClassCastException for other receivers.
 */
package app.ui;

public final class SpeechContentRef extends PropertyReference {
    public static final SpeechContentRef INSTANCE = new SpeechContentRef();

    public SpeechContentRef() {
        super(SpeechState.class, "speechContent", "getSpeechContent()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/vm/SpeakContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SpeechState) obj).speechContent;
    }
}
