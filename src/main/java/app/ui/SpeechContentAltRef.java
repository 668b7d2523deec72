/*
 * A shared read-only reference to SpeechState's speechContent property, returning the field after
 * casting the receiver to SpeechState.
 */
package app.ui;

public final class SpeechContentAltRef extends PropertyReference {
    public static final SpeechContentAltRef INSTANCE = new SpeechContentAltRef();

    public SpeechContentAltRef() {
        super(SpeechState.class, "speechContent", "getSpeechContent()Lcom/ss/android/ugc/aweme/tako/botpage/bottombox/vm/SpeakContent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SpeechState) obj).speechContent;
    }
}
