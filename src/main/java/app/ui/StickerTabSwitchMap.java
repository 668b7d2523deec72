/*
 * Builds, once at class load, a table that turns an EmojiSource into a small case number for
 * switch statements.
 */
package app.ui;

// Lookup from EmojiSource ordinal to switch case label.
public final class StickerTabSwitchMap {
    public static final int[] $SwitchMap$app$ui$EmojiSource;

    static {
        // Slots for constants not listed below keep the default value 0.
        int[] mapping = new int[EmojiSource.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its own
        // slot at 0 while the rest still fill.
        try {
            mapping[EmojiSource.SYSTEM_EMOJI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.FAV_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.GIPHY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.AIMOJI.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.AISELF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.SET_STICKERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[EmojiSource.STREAK_STICKER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EmojiSource = mapping;
    }
}
