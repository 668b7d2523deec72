/*
 * Holds a fixed reference to an InfoStickerEditor2 for callbacks that need it.
 */
package app.ui;

public final class StickerHostHolder {
    public StickerHostHolder(InfoStickerEditor2 host) {
        this.host = host;
    }

    public final InfoStickerEditor2 host;
}
