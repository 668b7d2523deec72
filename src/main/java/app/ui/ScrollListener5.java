/*
 * Stores a sticker view reference and implements FontStyleMarker without adding any behavior.
 */
package app.ui;

public final class ScrollListener5 implements FontStyleMarker {
    public final BaseTextStickerView host;

    public ScrollListener5(BaseTextStickerView baseTextStickerView) {
        host = baseTextStickerView;
    }
}
