/*
 * Maps each LifecycleState ordinal to a fixed case number from 1 for INIT to 6 for RELEASE, so
 * switch statements can branch on the enum through this table. Array slots that are not set stay
 * 0.
 */
package app.ui;

/**
 * Ordinal lookup table used to switch over LifecycleState values.
 */
public final class StateOrdinalMap {
    public static final int[] $SwitchMap$app$ui$LifecycleState;

    static {
        int[] ordinals = new int[LifecycleState.values().length];
        // Each assignment has its own try block, so if a constant is missing at run time its
        // NoSuchFieldError is ignored, that slot stays 0, and the remaining slots are still
        // filled.
        try {
            ordinals[LifecycleState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleState.PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleState.RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleState.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleState.RELEASE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LifecycleState = ordinals;
    }
}
