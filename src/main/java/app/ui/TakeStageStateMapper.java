/*
 * Maps a nullable integer code to a SwitchTurnReason by comparing it with the USER_CLICK and
 * USER_LEFT type codes, falling back to UNKNOWN.
 */
package app.ui;

public final class TakeStageStateMapper {
    public static SwitchTurnReason fromCode(Integer code) {
        SwitchTurnReason unknown = SwitchTurnReason.UNKNOWN;
        int unknownCode = unknown.getType();
        // Null, the UNKNOWN code, or any unmatched code all return UNKNOWN.
        if (code == null || code.intValue() != unknownCode) {
            SwitchTurnReason userClick = SwitchTurnReason.USER_CLICK;
            int userClickCode = userClick.getType();
            if (code != null && code.intValue() == userClickCode) {
                return userClick;
            }
            SwitchTurnReason userLeft = SwitchTurnReason.USER_LEFT;
            int userLeftCode = userLeft.getType();
            if (code != null && code.intValue() == userLeftCode) {
                return userLeft;
            }
        }
        return unknown;
    }
}
