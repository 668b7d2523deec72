/*
 * Builds an ordinal-indexed table for switching on TabType3: the STORY slot holds 1 and every
 * other slot holds 0.
 */
package app.ui;

/**
 * Switch map over TabType3 ordinals
 */
public final class ShootModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$TabType3;

    static {
        int[] is = new int[TabType3.values().length];
        try {
            is[TabType3.STORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TabType3 = is;
    }
}
