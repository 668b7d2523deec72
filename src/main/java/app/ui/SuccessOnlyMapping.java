/*
 * Builds a HistoryRecordStatus ordinal table in which only SUCCESS maps to 1 and every other
 * constant stays 0.
 */
package app.ui;

public final class SuccessOnlyMapping {
    // Maps HistoryRecordStatus ordinals to switch case indices.
    public static final int[] $SwitchMap$app$ui$HistoryRecordStatus;

    static {
        int[] ordinals = new int[HistoryRecordStatus.values().length];
        try {
            ordinals[HistoryRecordStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HistoryRecordStatus = ordinals;
    }
}
