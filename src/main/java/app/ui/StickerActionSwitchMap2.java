/*
 * Used by switch statements over StickerAction. The static block fills the array once, indexed by
 * ordinal, with values 1 to 4.
 */
package app.ui;

// Maps each StickerAction constant to its case index for switch statements.
public final class StickerActionSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$StickerAction;

    static {
        int[] ordinals = new int[StickerAction.values().length];
        // If DELETE_STICKER has ordinal 2, slot 2 holds 3. A constant missing at run time throws
        // NoSuchFieldError, which is caught so its slot stays 0 instead of failing class setup.
        try {
            ordinals[StickerAction.ADD_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerAction.REPLACE_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerAction.DELETE_STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerAction.COPY_STICKER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$StickerAction = ordinals;
    }
}
