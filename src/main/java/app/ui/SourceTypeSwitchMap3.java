/*
 * Maps SourceType ordinals to case numbers, INBOX to 1 and FRIENDS_SKYLIGHT to 2; other ordinals
 * stay 0. A NoSuchFieldError for a missing constant skips just that entry.
 */
package app.ui;

public final class SourceTypeSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$SourceType;

    static {
        int[] iArr = new int[SourceType.values().length];
        try {
            iArr[SourceType.INBOX.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SourceType.FRIENDS_SKYLIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$ui$SourceType = iArr;
    }
}
