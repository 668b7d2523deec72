/*
 * DISPLAY gets label 1, SENT gets label 2, and every other MsgUxStage ordinal keeps the default 0.
 */
package app.ui;

public final class SendStatusOrdinalMap {
    // Maps MsgUxStage ordinals to switch case indices
    public static final int[] $SwitchMap$app$ui$MsgUxStage;

    static {
        int[] is = new int[MsgUxStage.values().length];
        // Each entry is guarded, so an enum constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            is[MsgUxStage.DISPLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[MsgUxStage.SENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$MsgUxStage = is;
    }
}
