/*
 * Single-method callback that receives the InfoStickerItem an action applies to.
 */
package app.ui;

/**
 * 表示一个仅接收Sticker数据类型的动作监听器
 */
public interface StickerActionListener<T> {
    void onAction(InfoStickerItem sticker);
}
