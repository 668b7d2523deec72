/*
 * Shared property reference that returns the sendStickerParam field of an AssemEventHolder; get
 * casts its argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class SendStickerParamRef extends PropertyReference3 {
    public static final SendStickerParamRef INSTANCE = new SendStickerParamRef();

    public SendStickerParamRef() {
        super(AssemEventHolder.class, "sendStickerParam", "getSendStickerParam()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).sendStickerParam;
    }
}
