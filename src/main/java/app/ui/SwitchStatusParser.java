/*
 * Maps a boxed code to SwitchState7: 1 is ON, 2 is OFF, and null or any other value is UNKNOWN.
 */
package app.ui;

public final class SwitchStatusParser {
    public static SwitchState7 parse(Long l) {
        if (l != null) {
            if (l.longValue() == 1) {
                return SwitchState7.ON;
            } else if (l.longValue() == 2) {
                return SwitchState7.OFF;
            }
        }
        return SwitchState7.UNKNOWN;
    }
}
