/*
 * Reports whether a sticker type code is STATIC or AIMOJI_STICKER_STATIC.
 */
package app.ui;

public final class StickerTypeChecker {
    public static boolean isStaticSticker(int type) {
        return type == StickerType.STATIC.getType() || type == StickerType.AIMOJI_STICKER_STATIC.getType();
    }
}
