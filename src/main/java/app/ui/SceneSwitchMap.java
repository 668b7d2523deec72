package app.ui;

public final class SceneSwitchMap {
    /**
     * Maps enum ordinals to case numbers 1 and 2. Constants missing at runtime stay 0.
     */
    public static final int[] $SwitchMap$app$ui$IncentiveDisplayScene;

    static {
        int[] ordinals = new int[IncentiveDisplayScene.values().length];
        try {
            ordinals[IncentiveDisplayScene.SCENE_PENDANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[IncentiveDisplayScene.SCENE_BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IncentiveDisplayScene = ordinals;
    }
}
