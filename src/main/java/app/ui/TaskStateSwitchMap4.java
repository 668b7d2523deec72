/*
 * Lookup table from each PictureStatus ordinal to a case number, CREATED 1 through CANCELLED 5;
 * any ordinal not set stays 0.
 */
package app.ui;

public final class TaskStateSwitchMap4 {
    public static final int[] $SwitchMap$app$ui$PictureStatus;

    static {
        int[] arr2 = new int[PictureStatus.values().length];
        // Each entry sits in its own try block, so a NoSuchFieldError on one constant leaves that
        // slot 0 while the rest still fill.
        try {
            arr2[PictureStatus.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr2[PictureStatus.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            arr2[PictureStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            arr2[PictureStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            arr2[PictureStatus.CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PictureStatus = arr2;
    }
}
