/*
 * Builds one table when the class loads, mapping each SolverType ordinal to a case number: Impulse
 * gives 1, Lsq2 gives 2, and any other constant gives 0.
 */
package app.ui;

public final class SolverTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$SolverType;

    static {
        int[] iArr = new int[SolverType.values().length];
        try {
            iArr[SolverType.Impulse.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[SolverType.Lsq2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SolverType = iArr;
    }
}
