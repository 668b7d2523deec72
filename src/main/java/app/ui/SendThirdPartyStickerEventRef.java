/*
 * Shared property reference to AssemEventHolder.sendThirdPartyStickerEvent; get casts its argument
 * to the holder type and returns the field, so passing another type throws ClassCastException.
 */
package app.ui;

public final class SendThirdPartyStickerEventRef extends PropertyReference3 {
    public static final SendThirdPartyStickerEventRef INSTANCE = new SendThirdPartyStickerEventRef();

    public SendThirdPartyStickerEventRef() {
        super(AssemEventHolder.class, "sendThirdPartyStickerEvent", "getSendThirdPartyStickerEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).sendThirdPartyStickerEvent;
    }
}
