/*
 * Mixed sticker list item that carries only a text string.
 */
package app.ui;

public final class StickerTextItem extends MixedStickerItem {
    public final String text;

    public StickerTextItem(String text) {
        this.text = text;
    }
}
