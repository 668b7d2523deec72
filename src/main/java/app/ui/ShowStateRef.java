/*
 * Shared singleton property reference whose get returns the showState field of a BottomSheetStatus
 * instance.
 */
package app.ui;

public final class ShowStateRef extends PropertyReference {

    public static final ShowStateRef INSTANCE = new ShowStateRef();

    public ShowStateRef() {
        super(BottomSheetStatus.class, "showState", "getShowState()Lcom/bytedance/als/ui/Visibility;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomSheetStatus) obj).showState;
    }
}
