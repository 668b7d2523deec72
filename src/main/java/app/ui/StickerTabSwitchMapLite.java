/*
 * Same kind of ordinal-to-case table as StickerTabSwitchMap, but only FAV_STICKER maps to 1 and
 * SET_STICKERS to 2; every other slot stays 0.
 */
package app.ui;

// Lookup from EmojiSource ordinal to switch case label.
public final class StickerTabSwitchMapLite {
    public static final int[] $SwitchMap$app$ui$EmojiSource;

    static {
        int[] mapping = new int[EmojiSource.values().length];
        try {
            mapping[EmojiSource.FAV_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.SET_STICKERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EmojiSource = mapping;
    }
}
