/*
 * Describes the sendBtnState property of InputStates, typed SendMode, through a single shared
 * INSTANCE whose get casts the receiver to InputStates and calls getSendBtnState.
 */
package app.ui;

import X._18oh;

public final class SendBtnStateProperty extends _18oh {
    public static final SendBtnStateProperty INSTANCE;

    static {
        SendBtnStateProperty property = new SendBtnStateProperty();
        INSTANCE = property;
    }

    public SendBtnStateProperty() {
        super(InputStates.class, "sendBtnState", "getSendBtnState()Lcom/ss/android/ugc/tools/chat/input/scene/SendMode;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InputStates) receiver).getSendBtnState();
    }
}
