/*
 * Another singleton reference to the secondButtonState field, with the same owner class and
 * signature as SelectorSecondButtonProperty, so get yields the same value.
 */
package app.ui;

public final class SelectorSecondButtonProperty2 extends PropertyReference1Impl {
    public static final SelectorSecondButtonProperty2 INSTANCE = new SelectorSecondButtonProperty2();

    public SelectorSecondButtonProperty2() {
        super(SelectorConfirmWidgetVMState.class, "secondButtonState", "getSecondButtonState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/ButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorConfirmWidgetVMState) obj).secondButtonState;
    }
}
