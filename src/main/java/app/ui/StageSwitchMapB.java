/*
 * Builds a second MinisStage ordinal table with its own case order, 1 to 6, for a different
 * switch; each entry is guarded against a missing constant.
 */
package app.ui;

public final class StageSwitchMapB {
    public static final int[] $SwitchMap$app$ui$MinisStage;

    static {
        // MINIS_STAGE_UNKNOWN is not listed here, so its entry stays 0, whereas StageSwitchMapA
        // maps it to 5.
        int[] map = new int[MinisStage.values().length];
        try {
            map[MinisStage.MINIS_STAGE_PROD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_NATIVE_DEBUG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_MINIS_DEBUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_AUDIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_PREVIEW.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MinisStage.MINIS_STAGE_DEBUG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MinisStage = map;
    }
}
