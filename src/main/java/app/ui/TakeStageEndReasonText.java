/*
 * Maps each take-stage end reason to its tracking string, throwing NoWhenBranchException for any
 * value not listed.
 */
package app.ui;

public final class TakeStageEndReasonText {

    public static String toTrackingName(ClickTarget2 item) {
        switch (item) {
            case CANCEL_BUTTON:
                return "active";
            case HOSTS_LIST_CHANGED:
                // HOSTS_LIST_CHANGED yields live_end once the live is closed, otherwise
                // cohost_end.
                if (LiveInteractServices.getLiveMatchHelper().getLiveState().isLiveClosed()) {
                    return "live_end";
                }
                return "cohost_end";
            case MIC_ROOM_START:
                return "mic_room_start";
            case TIME_OUT:
                return "time_out";
            default:
                throw new NoWhenBranchException();
        }
    }
}
