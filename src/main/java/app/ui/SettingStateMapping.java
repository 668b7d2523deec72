/*
 * Static lookup table from CaptionSwitch2 ordinals to the case numbers 1 to 5 used by switch
 * statements over that enum.
 */
package app.ui;

// Maps CaptionSwitch2 ordinals to switch case indices
public final class SettingStateMapping {
    public static final int[] $SwitchMap$app$ui$CaptionSwitch2;

    static {
        // The table is sized by the enum's runtime constant count; slots left unassigned stay 0,
        // which matches no case.
        int[] ordinals = new int[CaptionSwitch2.values().length];
        // Each assignment is guarded separately, so a constant missing at runtime raises
        // NoSuchFieldError, leaves its slot at 0 and does not stop the others.
        try {
            ordinals[CaptionSwitch2.MANUALLY_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptionSwitch2.DEFAULT_ON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptionSwitch2.MANUALLY_OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptionSwitch2.DEFAULT_OFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CaptionSwitch2.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CaptionSwitch2 = ordinals;
    }
}
