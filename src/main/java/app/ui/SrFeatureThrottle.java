/*
 * Throttles the hand-off of SuperResolutionFeatureRunnable to ExecutorHolder11's executor, using
 * two static counters shared by every caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.player.ab.abs.SRWithFeatureConfig;

public final class SrFeatureThrottle {
    public static int callCount;
    public static long lastScheduleTime;

    static {
        new SrFeatureThrottle();
    }

    private SrFeatureThrottle() {
    }

    // Schedules the task once at least 5 calls and 60 seconds have passed since the last run
    public static final void countAndSchedule() {
        DeferredValue2 lazyConfig = SrFeatureConfigHolder.config;
        SRWithFeatureConfig config = (SRWithFeatureConfig)lazyConfig.getValue();
        // With a null config or the flag off, calls are not counted.
        if ((config != null ? config.enableSrWithFeature : false)) {
            ++callCount;
            long elapsed = System.currentTimeMillis() - lastScheduleTime;
            // lastScheduleTime starts at 0, so the first run needs only 5 counted calls. After a
            // run at time T, calls keep counting past 5 until one arrives at T plus 60000 ms or
            // later.
            if (callCount >= 5 && elapsed >= 60_000L) {
                lastScheduleTime = System.currentTimeMillis();
                // Both values reset together, so the next run again needs 5 new calls and 60 s.
                callCount = 0;
                ExecutorHolder11.getExecutor().execute(SuperResolutionFeatureRunnable.INSTANCE);
            }

        }
    }
}
