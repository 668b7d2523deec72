package app.ui;

public final class StickerInteractConsumer implements ResultCallback19 {
    public final InfoStickerEditor2 host;

    /**
     * @param editor the enclosing [InfoStickerEditor2]
     */
    public StickerInteractConsumer(InfoStickerEditor2 editor) {
        this.host = editor;
    }

    /**
     * Updates the selection for the given sticker while the host is editing or ready
     * and the pin helper is in mode 1.
     */
    @Override
    public final void accept(Object obj) {
        InfoStickerItem it = (InfoStickerItem) obj;
        // Nothing happens unless the host is editing or ready.
        if (!host.isEditing() && !host.isReady()) {
            return;
        }
        if (host.pinHelper == null || host.pinHelper.pinMode != 1) {
            return;
        }
        // Editing but not ready only refreshes the timeline selection; ready selects the sticker
        // with argument 1.
        if (!host.isReady()) {
            host.refreshTimelineSelection(it);
            return;
        }
        host.selectSticker(it, 1);
    }
}
