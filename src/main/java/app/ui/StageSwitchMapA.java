/*
 * Builds a table from MinisStage ordinal to case numbers 1 to 7 for switches over the stage. Each
 * entry is guarded so a constant missing at runtime is skipped, and any stage not listed keeps 0.
 */
package app.ui;

public final class StageSwitchMapA {
    public static final int[] $SwitchMap$app$ui$MinisStage;

    static {
        // The array is sized by the current constants, so every ordinal indexes safely.
        int[] map = new int[MinisStage.values().length];
        try {
            map[MinisStage.MINIS_STAGE_PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_AUDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_DEBUG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_NATIVE_DEBUG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_MINIS_DEBUG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MinisStage = map;
    }
}
