/*
 * Contract for an incentive task strategy: supply its task and watch-duration map, compute
 * progress, eligibility and claim amount from watch time, and react to status changes.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public interface TaskStrategy {
    BaseIncentiveTask getTask();
    Map<String, Long> getTaskWatchLiveDurationMap();
    int getProgress(long durationMs, BaseIncentiveTask task, DataChannel dataChannel);
    boolean isEligible(long durationMs, BaseIncentiveTask task, DataChannel dataChannel, String taskStatus );
    long getClaimAmount(Long watchDuration);
    void onStatusChanged(BaseIncentiveTask task, TaskStatus newStatus);

}
