/*
 * Lookup table indexed by StickerStyle2 ordinal that gives 1 to 4 for the four listed styles, in
 * the order written. For example, the entry at STICKER_NORMAL_WHITE's ordinal is 3.
 */
package app.ui;

public final class StickerStyleSwitchMap {
    public static final int[] STICKER_STYLE_SWITCH_MAP;

    static {
        // Sized to every constant, so any style not listed below keeps 0.
        int[] switchMap = new int[StickerStyle2.values().length];
        // Each entry is guarded in case the constant is missing at runtime
        try {
            switchMap[StickerStyle2.STICKER_WITH_BUTTON_WITH_WHITE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[StickerStyle2.STICKER_WITH_BUTTON_DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[StickerStyle2.STICKER_NORMAL_WHITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            switchMap[StickerStyle2.STICKER_NORMAL_DARK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        STICKER_STYLE_SWITCH_MAP = switchMap;
    }
}
