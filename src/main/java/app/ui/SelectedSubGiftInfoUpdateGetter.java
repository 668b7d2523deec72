/*
 * A singleton property reference that reads eventSelectedSubGiftInfoUpdate from a
 * SubGiftSendVMState; get casts its argument, so any other state type throws ClassCastException.
 */
package app.ui;

public final class SelectedSubGiftInfoUpdateGetter extends StatePropertyReference {
    public static final SelectedSubGiftInfoUpdateGetter INSTANCE = new SelectedSubGiftInfoUpdateGetter();

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventSelectedSubGiftInfoUpdate;
    }

    public SelectedSubGiftInfoUpdateGetter() {
        super(SubGiftSendVMState.class, "eventSelectedSubGiftInfoUpdate", "getEventSelectedSubGiftInfoUpdate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
