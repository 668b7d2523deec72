/*
 * Second singleton property reference for eventSelectUserUpdate, set up and read the same way as
 * SelectUserUpdateEventAccessor: get casts the state and returns the field.
 */
package app.ui;

public final class SelectUserUpdateEventAccessorCopy extends PropertyAccessor {
    public static final SelectUserUpdateEventAccessorCopy INSTANCE = new SelectUserUpdateEventAccessorCopy();

    public SelectUserUpdateEventAccessorCopy() {
        super(SubGiftSendVMState.class, "eventSelectUserUpdate",
            "getEventSelectUserUpdate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventSelectUserUpdate;
    }
}
