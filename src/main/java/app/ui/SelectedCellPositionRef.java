/*
 * Singleton property reference that reads the selectedCellPosition field of a
 * FeedSkylightListState directly. The descriptor passed to the superclass names its AssemEvent
 * getter.
 */
package app.ui;

public final class SelectedCellPositionRef extends PropertyReference {
    public static final SelectedCellPositionRef INSTANCE = new SelectedCellPositionRef();

    @Override
    public final Object get(Object obj) {
        return ((FeedSkylightListState) obj).selectedCellPosition;
    }

    public SelectedCellPositionRef() {
        super(FeedSkylightListState.class, "selectedCellPosition", "getSelectedCellPosition()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
