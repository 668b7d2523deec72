/*
 * Callbacks fired when sticker editing starts and when it ends.
 */
package app.ui;

public interface StickerEditCallbacks extends AutoPickView {
    void onEditEnd();

    void onEditStart();
}
