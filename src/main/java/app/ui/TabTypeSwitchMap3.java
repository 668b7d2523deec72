/*
 * Builds an ordinal-indexed lookup for switching on BottomTabKind. STORY maps to 1, every other
 * kind stays 0, and a missing constant leaves the table zeroed.
 */
package app.ui;

/**
 * Switch map over BottomTabKind ordinals
 */
public final class TabTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$BottomTabKind;

    static {
        int[] is = new int[BottomTabKind.values().length];
        try {
            is[BottomTabKind.STORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BottomTabKind = is;
    }
}
