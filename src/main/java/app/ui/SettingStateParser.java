/*
 * Maps an integer to the first CaptionSwitch2 constant with that value in declaration order; null
 * or unmatched input yields UNKNOWN.
 */
package app.ui;

public final class SettingStateParser {
    public static CaptionSwitch2 fromValue(Integer num) {
        for (CaptionSwitch2 captionSwitch2 : CaptionSwitch2.values()) {
            int value = captionSwitch2.getValue();
            if (num != null && value == num.intValue()) {
                return captionSwitch2;
            }
        }
        return CaptionSwitch2.UNKNOWN;
    }
}
