/*
 * Lookup table giving WorkBenchLoadStatus.SUCCESS the case number 1 and every other status 0, for
 * switches that single out success.
 */
package app.ui;

public final class SuccessSwitchMap {
    public static final int[] $SwitchMap$app$ui$WorkBenchLoadStatus;

    static {
        int[] iArr = new int[WorkBenchLoadStatus.values().length];
        try {
            iArr[WorkBenchLoadStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$WorkBenchLoadStatus = iArr;
    }
}
