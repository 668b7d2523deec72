/*
 * Singleton property reference for sendSystemEmojiEvent: get casts the argument to
 * AssemEventHolder and reads that field directly.
 */
package app.ui;

public final class SendSystemEmojiEventProperty extends PropertyRefBase {
    public static final SendSystemEmojiEventProperty INSTANCE = new SendSystemEmojiEventProperty();

    public SendSystemEmojiEventProperty() {
        super(AssemEventHolder.class, "sendSystemEmojiEvent", "getSendSystemEmojiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument of another type throws ClassCastException at the cast.
        return ((AssemEventHolder) obj).sendSystemEmojiEvent;
    }
}
