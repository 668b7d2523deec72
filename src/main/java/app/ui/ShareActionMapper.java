/*
 * Maps share-block codes to actions: 1 send, 2 favourite, 3 report; null or any other code, e.g. 0
 * or 4, gives UNKNOWN.
 */
package app.ui;

public final class ShareActionMapper {

    public static BlockedAction fromCode(Integer code) {
        if (code != null && code == 1) {
            return BlockedAction.SEND;
        }
        if (code != null && code == 2) {
            return BlockedAction.FAVOURITE;
        }
        if (code != null && code == 3) {
            return BlockedAction.REPORT;
        }
        return BlockedAction.UNKNOWN;
    }
}
