package app.ui;

// Maps StickerAction ordinals to the case labels of a switch over StickerAction.
public final class StickerActionSwitchMap {
    public static final int[] $SwitchMap$app$ui$StickerAction;

    static {
        int[] ordinals = new int[StickerAction.values().length];
        // A missing constant is skipped, leaving its slot 0, which matches no case label.
        try {
            ordinals[StickerAction.COMMIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[StickerAction.DONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerAction = ordinals;
    }
}
