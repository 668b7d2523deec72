/*
 * Shared property-reference object for AssemEventHolder.sendStoreStickerEvent; get casts its
 * argument and reads the field, throwing ClassCastException for any other type.
 */
package app.ui;

public final class SendStoreStickerEventRef extends PropertyReference3 {
    public static final SendStoreStickerEventRef INSTANCE = new SendStoreStickerEventRef();

    public SendStoreStickerEventRef() {
        super(AssemEventHolder.class, "sendStoreStickerEvent", "getSendStoreStickerEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).sendStoreStickerEvent;
    }
}
