/*
 * Gathers performance score samples for a score-based downgrade trigger. Once enough samples have
 * arrived, it picks a target level and posts a LevelChangeTask to the main thread. The samples are
 * discarded instead of used when the trigger has a negative resume time or resumed less than five
 * seconds ago. The sample list is cleared after every decision or discard, so each window starts
 * empty, and updates arriving after destroy are ignored.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ProgressiveDowngradeConfig;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.ScalableDowngradeSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ScoreResultListener extends EmptyStateListenerAdapter {
    public final PerfProgressiveDowngradeTriggerByScore trigger;

    public ScoreResultListener(PerfProgressiveDowngradeTriggerByScore trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void onPerformanceUpdated(RoomFunctionHandle collector, ScoreResultEvent result) {
        PerfProgressiveDowngradeTriggerByScore trigger = this.trigger;
        if (!trigger.destroyed) {
            PerfMetricScoreResult perfMetricScoreResult = result.group;
            Map<String, Object> mapCtx = CommonParams.params;
            trigger.getRoomSamples().add(perfMetricScoreResult);
            // While the count is below the configured interval, the sample is only stored. For
            // example, with an interval of 10, the tenth update starts an evaluation.
            if (trigger.getRoomSamples().size() < ScalableDowngradeSetting.getDowngradeByScoreInterval()) {
                return;
            }
            // A negative resumedAtMs fails this test, as do windows that close within 5000 ms of
            // resuming. Both cases fall through to the clear at the end.
            if (trigger.resumedAtMs >= 0 && SystemClock.elapsedRealtime() - trigger.resumedAtMs >= 5000) {
                List<PerfMetricScoreResult> roomSamples = trigger.getRoomSamples();
                ArrayList<Float> arrayList = new ArrayList<>(CollectionUtils2.sizeOrDefault(roomSamples, 10));
                for (PerfMetricScoreResult perfMetricScoreResult2 : roomSamples) {
                    arrayList.add(Float.valueOf(perfMetricScoreResult2.score));
                }
                float average = (float) ListUtils17.average(arrayList);
                float averageScore = trigger.getAverageScore("fps");
                float averageScore2 = trigger.getAverageScore("battery_temp");
                float averageScore3 = trigger.getAverageScore("drop3");
                float averageScore4 = trigger.getAverageScore("cpu_speed");
                trigger.getRoomSamples().clear();
                PerfProgressiveDowngradeTriggerByScore levelTrigger = this.trigger;
                DeviceLevel deviceLevel;
                // Example: with an upgrade threshold of 80 and a downgrade threshold of 60, an
                // average of 85 gives the normal level, 70 keeps the current level and 50 gives
                // serious or critical.
                if (average > ((ProgressiveDowngradeConfig) levelTrigger.frameCounts.getValue()).getUpgradeScoreThreshold()) {
                    deviceLevel = DeviceLevel.LEVEL_NORMAL;
                } else if (average < ((ProgressiveDowngradeConfig) levelTrigger.frameCounts.getValue()).getDowngradeScoreThreshold()) {
                    // Already at or below the serious level: go one step further
                    if (levelTrigger.currentLevel.ordinal() <= DeviceLevel.LEVEL_SERIOUS.ordinal()) {
                        deviceLevel = DeviceLevel.LEVEL_CRITICAL;
                    } else {
                        deviceLevel = DeviceLevel.LEVEL_SERIOUS;
                    }
                } else {
                    deviceLevel = levelTrigger.currentLevel;
                }
                // The newest sample travels with the task and becomes the last-room sample after
                // the task runs.
                MainThreadHandler.post(new LevelChangeTask(this.trigger, average, deviceLevel, averageScore, averageScore2, averageScore3, averageScore4, perfMetricScoreResult));
                return;
            }
            trigger.getRoomSamples().clear();
        }
    }
}
