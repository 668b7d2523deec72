/*
 * Property reference, used through its single INSTANCE, that reads sendSystemEmojiEvent from an
 * AssemEventHolder after casting its argument, so other types throw.
 */
package app.ui;

public final class SendSystemEmojiEventRef extends PropertyReference3 {
    public static final SendSystemEmojiEventRef INSTANCE = new SendSystemEmojiEventRef();

    public SendSystemEmojiEventRef() {
        super(AssemEventHolder.class, "sendSystemEmojiEvent", "getSendSystemEmojiEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).sendSystemEmojiEvent;
    }
}
