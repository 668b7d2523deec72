/*
 * Keeps static state for one manual speed test session and logs it as a single end event. Nothing
 * in this class sets the fields except the reset at the end of reportEndSpeedTest. That method
 * encodes each room issue flag as 1, 0 or -1, logs every field together with the room id, and then
 * resets most fields.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

public final class SpeedTestSessionState {
    public static boolean manualSpeedTest;
    public static SpeedTestResultState resultState;
    public static int testDuration;
    public static boolean usedRecommendDefinition;
    public static boolean lastRoomHadIssues;
    public static boolean thisRoomHadIssues;
    public static boolean hasLastRoomState;
    public static boolean hasThisRoomState;
    public static String currentDefinition = "";
    public static String finalDefinition = "";

    public static void reportEndSpeedTest(SpeedTestRoomInfo speedTestRoomInfo) {
        // -1 is reported when the room state is unknown
        int lastRoomIssues;
        int thisRoomIssues;
        boolean hasLast = hasLastRoomState;
        if (hasLast) {
            // A known room state with issues gives 1, and a known state without issues gives 0.
            lastRoomIssues = lastRoomHadIssues ? 1 : 0;
        } else {
            lastRoomIssues = -1;
            if (hasLast) {
                throw new NoWhenBranchException();
            }
        }
        boolean hasThis = hasThisRoomState;
        if (hasThis) {
            thisRoomIssues = thisRoomHadIssues ? 1 : 0;
        } else {
            thisRoomIssues = -1;
            if (hasThis) {
                throw new NoWhenBranchException();
            }
        }
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_end_manual_speedtest_result");
        createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        // When the room info is null, the room id is logged as 0.
        createEvent.putValue(speedTestRoomInfo != null ? speedTestRoomInfo.roomId : 0L, "room_id");
        createEvent.putValue(manualSpeedTest ? "1" : "0", "is_manual_speed_test");
        createEvent.putValue(!usedRecommendDefinition ? "0" : "1", "is_use_recommend_definition");
        SpeedTestResultState speedTestResultState = resultState;
        String param;
        // A missing result state or a null param logs an empty test_result.
        if (speedTestResultState == null || (param = speedTestResultState.getParam()) == null) {
            param = "";
        }
        createEvent.putValue(param, "test_result");
        createEvent.putValue(testDuration, "test_duration");
        createEvent.putValue(finalDefinition, "final_definition");
        createEvent.putValue(currentDefinition, "current_definition");
        createEvent.putValue(lastRoomIssues, "last_room_had_issues");
        createEvent.putValue(thisRoomIssues, "this_room_had_issues");
        createEvent.eventLogger();
        // Most fields return to their defaults after logging, but hasLastRoomState and
        // hasThisRoomState are not cleared. If one of them stays true and its issue flag is not
        // set again, the next report logs 0 for that room instead of -1.
        manualSpeedTest = false;
        resultState = null;
        testDuration = 0;
        currentDefinition = "";
        usedRecommendDefinition = false;
        finalDefinition = "";
        lastRoomHadIssues = false;
        thisRoomHadIssues = false;
    }
}
