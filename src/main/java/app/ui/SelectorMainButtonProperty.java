/*
 * Property reference that reads mainButtonState from a SelectorConfirmWidgetVMState; get casts its
 * argument, throwing ClassCastException for other types, and returns the field.
 */
package app.ui;

public final class SelectorMainButtonProperty extends PropertyReference1Impl {
    public static final SelectorMainButtonProperty INSTANCE = new SelectorMainButtonProperty();

    public SelectorMainButtonProperty() {
        super(SelectorConfirmWidgetVMState.class, "mainButtonState", "getMainButtonState()Lcom/ss/android/ugc/tiktok/im/contact/selector/api/protocol/model/ButtonState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SelectorConfirmWidgetVMState) obj).mainButtonState;
    }
}
