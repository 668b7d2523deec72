/*
 * Maps a code to a switch state: 1 gives ON, 2 gives OFF, and null or any other value gives
 * UNKNOWN.
 */
package app.ui;

public final class SwitchStateMapper {
    public static SwitchState6 fromValue(Long value) {
        return (value != null && value.longValue() == 1) ? SwitchState6.ON : (value != null && value.longValue() == 2) ? SwitchState6.OFF : SwitchState6.UNKNOWN;
    }
}
