/*
 * Property reference that reads secondButtonState from a SelectorConfirmWidgetVMState; a
 * non-matching argument throws ClassCastException and a match returns the field as is.
 */
package app.ui;

public final class SelectorSecondButtonProperty extends PropertyReference1Impl {
    public static final SelectorSecondButtonProperty INSTANCE = new SelectorSecondButtonProperty();

    public SelectorSecondButtonProperty() {
        super(SelectorConfirmWidgetVMState.class, "secondButtonState", "getSecondButtonState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/ButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorConfirmWidgetVMState) obj).secondButtonState;
    }
}
