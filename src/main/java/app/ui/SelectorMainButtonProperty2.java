/*
 * A second, separate singleton reference to the same mainButtonState field and getter signature;
 * reads match SelectorMainButtonProperty exactly.
 */
package app.ui;

public final class SelectorMainButtonProperty2 extends PropertyReference1Impl {
    public static final SelectorMainButtonProperty2 INSTANCE = new SelectorMainButtonProperty2();

    public SelectorMainButtonProperty2() {
        super(SelectorConfirmWidgetVMState.class, "mainButtonState", "getMainButtonState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/ButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorConfirmWidgetVMState) obj).mainButtonState;
    }
}
