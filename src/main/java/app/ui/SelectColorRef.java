/*
 * Shared singleton property reference whose get returns the selectColor field of a
 * BottomSheetStatus instance passed as a plain Object.
 */
package app.ui;

public final class SelectColorRef extends PropertyReference {

    public static final SelectColorRef INSTANCE = new SelectColorRef();

    public SelectColorRef() {
        super(BottomSheetStatus.class, "selectColor", "getSelectColor()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomSheetStatus) obj).selectColor;
    }
}
