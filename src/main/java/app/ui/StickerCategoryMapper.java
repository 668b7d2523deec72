/*
 * Maps a raw integer sticker type to the StickerCategory used in analytics by comparing it, in
 * order, with four known StickerType values.
 */
package app.ui;

public final class StickerCategoryMapper {
    /**
     * A null or unmatched type returns StickerCategory.STICKER; for example, the
     * PHOTO_COMMENT_STICKER type gives COMMENT_STICKER.
     */
    public static StickerCategory getIMDebugTypingRecServer(Integer num) {
        int type = StickerType.AIMOJI_STICKER_STATIC.getType();
        if (num != null && num.intValue() == type) {
            return StickerCategory.AIMOJI;
        }
        int type2 = StickerType.GIPHY.getType();
        if (num != null && num.intValue() == type2) {
            return StickerCategory.GIPHY;
        }
        int type3 = StickerType.AISELF_STICKER.getType();
        if (num != null && num.intValue() == type3) {
            return StickerCategory.AISELF_STICKER;
        }
        int type4 = StickerType.PHOTO_COMMENT_STICKER.getType();
        if (num != null && num.intValue() == type4) {
            return StickerCategory.COMMENT_STICKER;
        }
        return StickerCategory.STICKER;
    }
}
