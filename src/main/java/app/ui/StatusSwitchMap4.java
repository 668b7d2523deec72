/*
 * Maps each GenerationStatus constant's ordinal to a fixed case number from 1 to 5, so switches on
 * the status use these numbers whatever the enum's order.
 */
package app.ui;

public final class StatusSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$GenerationStatus;

    static {
        int[] iArr = new int[GenerationStatus.values().length];
        // Each NoSuchFieldError is caught, so a constant missing at runtime leaves its slot at 0
        // instead of making class setup fail.
        try {
            iArr[GenerationStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GenerationStatus.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GenerationStatus.GENERATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GenerationStatus.READY_TO_REVIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GenerationStatus.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$GenerationStatus = iArr;
    }
}
