/*
 * Callback that receives the parameters of a sticker to send.
 */
package app.ui;

public interface StickerSelectListener {
    void onSendSticker(SendStickerParam sendStickerParam);
}
