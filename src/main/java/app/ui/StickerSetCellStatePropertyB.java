/*
 * Shared singleton property reference for cellState on StickerSetContentState, whose get casts its
 * argument and reads that field.
 */
package app.ui;

public final class StickerSetCellStatePropertyB extends PropertyReference3 {
    public static final StickerSetCellStatePropertyB INSTANCE = new StickerSetCellStatePropertyB();

    public StickerSetCellStatePropertyB() {
        super(StickerSetContentState.class, "cellState", "getCellState()Lcom/ss/android/ugc/aweme/im/sticker/impl/stickerstore/panel/content/stickerset/viewmodel/StickerSetContentState$CellState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerSetContentState) obj).cellState;
    }
}
