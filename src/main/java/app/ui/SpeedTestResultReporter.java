/*
 * Logs speed test result events, with one event name for auto tests and another for manual tests.
 * reportSpeedTestResult picks the report by mode and passes on only the arguments that report
 * uses. Both reports add the current user as anchor and the screen record streaming type.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;

public final class SpeedTestResultReporter {
    public static final void reportAutoSpeedTestResult(long durationMs, String testResult, String cancelReason, String previousDefinition, String currentDefinition) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_anchor_definition_auto_speedtest_result");
        createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        createEvent.putValue(LiveMode.SCREEN_RECORD.logStreamingType, "live_type");
        // Integer division truncates, so 2500 ms logs a duration of 2 and a duration_ms of 2500.
        createEvent.putValue(durationMs / 1000, "duration");
        createEvent.putValue(durationMs, "duration_ms");
        createEvent.putValue(testResult, "test_result");
        createEvent.putValue(cancelReason, "cancel_reason");
        createEvent.putValue(previousDefinition, "previous_definition");
        createEvent.putValue(currentDefinition, "current_definition");
        createEvent.eventLogger();
    }

    /**
     * Logs the same event and fields as ManualSpeedTestResultReporter, with the duration left
     * unconverted.
     */
    public static final void reportManualSpeedTestResult(int failureCode, String testResult, String cancelReason, long duration, String previousDefinition, String currentDefinition, String failureReason) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_live_anchor_definition_manual_speedtest_result");
        createEvent.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
        createEvent.putValue(LiveMode.SCREEN_RECORD.logStreamingType, "live_type");
        createEvent.putValue(duration, "duration");
        createEvent.putValue(testResult, "test_result");
        createEvent.putValue(cancelReason, "cancel_reason");
        createEvent.putValue(previousDefinition, "previous_definition");
        createEvent.putValue(currentDefinition, "current_definition");
        createEvent.putValue(failureCode, "failure_code");
        createEvent.putValue(failureReason, "failure_reason");
        createEvent.eventLogger();
    }

    /**
     * manualDuration feeds only the manual report and autoDurationMs only the auto one; the
     * failure code and reason are dropped for auto.
     */
    public static final void reportSpeedTestResult(SpeedTestMode speedTestMode, long manualDuration, long autoDurationMs, String testResult, String cancelReason, String previousDefinition, String currentDefinition, int failureCode, String failureReason) {
        if (speedTestMode == SpeedTestMode.AUTO) {
            reportAutoSpeedTestResult(autoDurationMs, testResult, cancelReason, previousDefinition, currentDefinition);
        } else if (speedTestMode == SpeedTestMode.MANUAL) {
            reportManualSpeedTestResult(failureCode, testResult, cancelReason, manualDuration, previousDefinition, currentDefinition, failureReason);
        }
    }
}
