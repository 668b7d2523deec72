package app.ui;

import java.util.List;

/** Wrapper that holds a list of StickerArea. */
public final class StickerAreaList extends ItemListHolder4<StickerArea> {

    /**
     * Passes the list straight to ItemListHolder4 typed for StickerArea.
     */
    public StickerAreaList(List list) {
        super(list);
    }
}
