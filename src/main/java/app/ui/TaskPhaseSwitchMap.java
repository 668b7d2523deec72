/*
 * Builds a lookup table once, at class load, that switch code indexes by TaskPhase ordinal.
 */
package app.ui;

// Maps TaskPhase ordinals to the case indices of switch statements over TaskPhase.
public final class TaskPhaseSwitchMap {
    public static final int[] $SwitchMap$app$ui$TaskPhase;

    static {
        // Sized to the phase count; any ordinal not assigned below stays 0, which no case label
        // uses.
        int[] iArr = new int[TaskPhase.values().length];
        // Each assignment is wrapped on its own, so a constant missing at runtime drops only its
        // entry and the class still loads.
        try {
            iArr[TaskPhase.PRE_PROCESSING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TaskPhase.IN_PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TaskPhase.POST_PROCESSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[TaskPhase.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$TaskPhase = iArr;
    }
}
