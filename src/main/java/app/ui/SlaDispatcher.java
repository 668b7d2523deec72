/*
 * Routes an SLA target to the matching part of the SLA configs and, after sampling with that
 * part's drop sample rate, schedules a drop report three seconds later on the shared scheduled
 * executor. A missing config part, or a target that is neither an InitRequest nor a
 * ControlSlaTarget, produces no report.
 */
package app.ui;

import com.bytedance.pumbaa.base2.performance.PumbaaPerformanceTrackManager;
import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfig;
import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfigs;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SlaDispatcher {

    public static final int defaultValue = 0;

    /**
     * defaultValue here is the sampling rate: 0 or less never schedules, 1 or more always does,
     * and values in between are decided by SamplingUtils2.shouldSample.
     */
    public static void scheduleSlaReport(final float defaultValue, final long timeoutMs, final PerfSpan perfSpan,
                                         final PerfStatus dropReason, final String timeoutType, final String apiId, final String triggerSource
    ) {
        if (!SamplingUtils2.shouldSample(defaultValue)) {
            return;
        }
        ((ScheduledExecutorService) PumbaaPerformanceTrackManager.scheduledExecutor.getValue()).schedule(
                new PerfSlaReporter(defaultValue, timeoutMs, perfSpan, dropReason, timeoutType, apiId, triggerSource),
                3L, TimeUnit.SECONDS);
    }

    public static final void dispatch(SlaTarget slaTarget, PerfSlaConfigs slaConfigs, PerfSpan perfSpan) {
        if (slaTarget instanceof InitRequest) {
            PerfSlaConfig slaConfig = slaConfigs.init;
            if (slaConfig == null) {
                return;
            } else {
                // Init reports carry the type init and no api id; the config's thresholdMs becomes
                // timeoutMs.
                scheduleSlaReport(slaConfig.dropSampleRate, slaConfig.thresholdMs, perfSpan, PerfStatus.DROPPED, "init", null, slaConfig.tag);
                return;
            }
        }
        if (slaTarget instanceof ControlSlaTarget) {
            PerfSlaConfig slaConfig = slaConfigs.controlExecution;
            if (slaConfig == null) {
                return;
            } else {
                // Control reports carry the type execution and the target's apiId.
                scheduleSlaReport(slaConfig.dropSampleRate, slaConfig.thresholdMs, perfSpan, PerfStatus.DROPPED, "execution",
                        ((ControlSlaTarget) slaTarget).apiId, slaConfig.tag);
            }
        }
    }
}
