/*
 * Table from SendState ordinals to case numbers, filled once at class load: NOT_SENT maps to 1,
 * SENDING to 2 and SENT to 3.
 */
package app.ui;

public final class SendStateSwitchMapping {
    public static final int[] $SwitchMap$app$ui$SendState;

    static {
        int[] ordinals = new int[SendState.values().length];
        // Each entry is guarded on its own, so a NoSuchFieldError for one constant leaves its slot
        // 0 and does not stop the rest.
        try {
            ordinals[SendState.NOT_SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SendState.SENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SendState.SENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SendState = ordinals;
    }
}
