/*
 * Immutable pair of an InfoStickerEditor2 host and an EditSceneHost, both set once in the
 * constructor.
 */
package app.ui;

public final class StickerHostPair {
    public StickerHostPair(InfoStickerEditor2 host, EditSceneHost sticker) {
        this.sticker = sticker;
        this.host = host;
    }

    public final EditSceneHost sticker;
    public final InfoStickerEditor2 host;
}
