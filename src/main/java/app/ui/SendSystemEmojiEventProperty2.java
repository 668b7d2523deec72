/*
 * Property reference to AssemEventHolder's sendSystemEmojiEvent, shared as INSTANCE; get reads
 * that field from the holder passed in.
 */
package app.ui;

public final class SendSystemEmojiEventProperty2 extends PropertyReference {
    public static final SendSystemEmojiEventProperty2 INSTANCE = new SendSystemEmojiEventProperty2();

    public SendSystemEmojiEventProperty2() {
        super(AssemEventHolder.class, "sendSystemEmojiEvent", "getSendSystemEmojiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).sendSystemEmojiEvent;
    }
}
