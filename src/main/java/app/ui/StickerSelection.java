/*
 * Mutable pair of a selected sticker item and a changed flag.
 */
package app.ui;

public final class StickerSelection {
    public InfoStickerItem selected;

    public boolean changed;
}
