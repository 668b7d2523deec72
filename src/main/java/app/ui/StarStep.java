/*
 * Step size for star ratings, with Half = 0 and Full = 1. fromStep searches the constants in order
 * and throws IllegalArgumentException for any other value.
 */
package app.ui;

public enum StarStep {
    Half(0),
    Full(1);

    public final int value;

    private StarStep(int step) {
        this.value = step;
    }

    public static StarStep fromStep(int n) {
        StarStep[] starStepArray = StarStep.values();
        int n2 = starStepArray.length;
        for (int i = 0; i < n2; ++i) {
            StarStep starStep = starStepArray[i];
            if (starStep.value != n) continue;
            return starStep;
        }
        throw new IllegalArgumentException();
    }
}
