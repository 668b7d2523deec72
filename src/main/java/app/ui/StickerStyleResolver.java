/*
 * Maps an int to the first StickerStyle2 whose value equals it, by linear search over all
 * constants.
 */
package app.ui;

public final class StickerStyleResolver {
    public static StickerStyle2 fromValue(int intType) {
        StickerStyle2[] values = StickerStyle2.values();
        for (StickerStyle2 stickerStyle : values) {
            if (stickerStyle.getValue() == intType) {
                return stickerStyle;
            }
        }
        // Unknown ints fall back to this style, for example a value matching no constant.
        return StickerStyle2.STICKER_WITH_BUTTON_WITH_WHITE;
    }
}
