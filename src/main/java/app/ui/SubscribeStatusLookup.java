/*
 * Maps an integer code to its ActionStatus by linear search over all values, taking the first
 * match and returning INVALID for any unknown code.
 */
package app.ui;

public final class SubscribeStatusLookup {

    public static ActionStatus fromStatus(int status) {
        ActionStatus result = null;
        ActionStatus[] values = ActionStatus.values();
        for (ActionStatus value : values) {
            if (value.getStatus() == status) {
                result = value;
                break;
            }
        }
        if (result == null) {
            result = ActionStatus.INVALID;
        }
        return result;
    }
}
