/*
 * Singleton property reference to SubGiftSendVMState's eventSelectUserUpdate field, declared with
 * its AssemEvent getter signature; get casts the state and returns the field.
 */
package app.ui;

public final class SelectUserUpdateEventAccessor extends PropertyAccessor {
    public static final SelectUserUpdateEventAccessor INSTANCE = new SelectUserUpdateEventAccessor();

    public SelectUserUpdateEventAccessor() {
        super(SubGiftSendVMState.class, "eventSelectUserUpdate",
            "getEventSelectUserUpdate()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((SubGiftSendVMState) state).eventSelectUserUpdate;
    }
}
