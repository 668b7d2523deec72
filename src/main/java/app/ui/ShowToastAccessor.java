/*
 * Singleton property reference that reads the showToast field of a PaidContentCollectionListState.
 * It records the owner class, the property name and the getter signature.
 */
package app.ui;

public final class ShowToastAccessor extends PropertyReference2 {
    public static final ShowToastAccessor INSTANCE;

    static {
        ShowToastAccessor accessor = new ShowToastAccessor();
        INSTANCE = accessor;
    }

    public ShowToastAccessor() {
        super(PaidContentCollectionListState.class, "showToast", "getShowToast()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PaidContentCollectionListState) obj).showToast;
    }
}
