/*
 * Singleton property reference to showCustomEdit on PostVMState2; get casts its argument to
 * PostVMState2 and returns that field, so any other type fails the cast.
 */
package app.ui;

public final class ShowCustomEditProperty extends PropertyReference3 {
    public static final ShowCustomEditProperty INSTANCE = new ShowCustomEditProperty();

    public ShowCustomEditProperty() {
        super(PostVMState2.class, "showCustomEdit", "getShowCustomEdit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PostVMState2) obj).showCustomEdit;
    }
}
