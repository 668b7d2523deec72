/*
 * Builds a lookup from EncodeState ordinal to case numbers, Encoded to 1 and Send to 2, filling a
 * local array before publishing it in the static field.
 */
package app.ui;

// Switch lookup table for EncodeState
public final class SendStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$EncodeState;

    static {
        int[] table = new int[EncodeState.values().length];
        try {
            table[EncodeState.Encoded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            table[EncodeState.Send.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EncodeState = table;
    }
}
