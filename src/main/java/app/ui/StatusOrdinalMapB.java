/*
 * Builds a table from each PublishStatus ordinal to a case number: NONE 1, PUBLISHING 2, COMPLETE
 * 3, FAILED 4; other ordinals stay 0.
 */
package app.ui;

public final class StatusOrdinalMapB {
    public static final int[] $SwitchMap$app$ui$PublishStatus;

    static {
        int[] iArr = new int[PublishStatus.values().length];
        try {
            // A constant absent at run time leaves its slot 0 instead of failing class
            // initialisation.
            iArr[PublishStatus.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PublishStatus.PUBLISHING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PublishStatus.COMPLETE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PublishStatus.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PublishStatus = iArr;
    }
}
