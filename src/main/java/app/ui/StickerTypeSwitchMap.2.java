/*
 * Maps four StickerType constants, by ordinal, to case numbers 1 to 4; every other ordinal stays
 * 0. Each entry is wrapped in its own NoSuchFieldError catch, so a constant missing at run time
 * just leaves its slot at 0 instead of failing class initialization.
 */
package app.ui;

// Ordinal lookup table for switches over StickerType.
public final class StickerTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerType;

    static {
        int[] ordinals = new int[StickerType.values().length];
        try {
            ordinals[StickerType.STICKER_TYPE_SOCIAL_AVATAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerType.STICKER_TYPE_AVATAR_DUO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerType.STICKER_TYPE_IMAGINE_STUDIO_SA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[StickerType.STICKER_TYPE_AI_SELF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$StickerType = ordinals;
    }
}
