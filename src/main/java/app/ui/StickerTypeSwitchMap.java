package app.ui;

// Maps StickerType3 ordinals to the case numbers of a switch over StickerType3.
public final class StickerTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerType3;

    static {
        // Unlisted ordinals stay 0 and match no case. A NoSuchFieldError leaves that constant
        // unmapped instead of failing class initialisation.
        int[] mapping = new int[StickerType3.values().length];
        try {
            mapping[StickerType3.CUSTOM_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[StickerType3.NON_GIPHY_INFO_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$StickerType3 = mapping;
    }
}
