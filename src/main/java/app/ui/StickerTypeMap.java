/*
 * Maps each InteractStickerType ordinal to a case number from 1 to 8 for switch statements over
 * that enum, built once in the static initializer.
 */
package app.ui;

public final class StickerTypeMap {
    public static final int[] $SwitchMap$app$ui$InteractStickerType;

    static {
        // The array is sized from the current values, so any constant not listed keeps 0.
        int[] ordinals = new int[InteractStickerType.values().length];
        // Each lookup is guarded by NoSuchFieldError, so a constant absent at run time leaves its
        // slot 0 instead of failing class initialization.
        try {
            ordinals[InteractStickerType.POLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.CUSTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.DONATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.HASHTAG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.INFO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.LIVE_CD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.MENTION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[InteractStickerType.ARTICLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InteractStickerType = ordinals;
    }
}
