/*
 * Fills a table indexed by GuideScene ordinal once when loaded: ONHOLD_SCENE maps to 1,
 * LATE_CALLBACK_SCENE to 2, AUTO_RENEWAL_CANCEL_SCENE to 3, and all remaining scenes, or any
 * listed one absent at run time, to 0.
 */
package app.ui;

// Maps GuideScene ordinals to switch case indices.
public final class SceneSwitchMapOnhold {
    public static final int[] $SwitchMap$app$ui$GuideScene;

    static {
        int[] map = new int[GuideScene.values().length];
        try {
            map[GuideScene.ONHOLD_SCENE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.LATE_CALLBACK_SCENE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GuideScene.AUTO_RENEWAL_CANCEL_SCENE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuideScene = map;
    }
}
