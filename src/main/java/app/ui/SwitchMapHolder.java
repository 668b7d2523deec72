/*
 * Builds a switch lookup for QualityLevel at class load: MEDERATE's ordinal maps to 1, EXCELLENT's
 * to 2, and every other constant stays 0.
 */
package app.ui;

public final class SwitchMapHolder {

    public static final int[] $SwitchMap$app$ui$QualityLevel;

    static {
        int[] ordinals = new int[QualityLevel.values().length];
        try {
            // NoSuchFieldError is caught, so a QualityLevel without this constant leaves its slot
            // at 0 and class initialization does not fail.
            ordinals[QualityLevel.MEDERATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[QualityLevel.EXCELLENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$QualityLevel = ordinals;
    }
}
