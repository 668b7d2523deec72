/*
 * Function0 that returns the task interval from the V2 config, falling back to 2000 when the
 * configured value is zero or negative.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.preload.prewarm.LandPageWarmV2Experiment;

import kotlin.jvm.functions.Function0;

public final class TaskIntervalProvider extends _0mlQ implements Function0 {
    public TaskIntervalProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // For example, taskInterval 500 returns 500, while 0 or -1 returns 2000.
        if (LandPageWarmV2Experiment.getConfig().taskInterval > 0) {
            return Long.valueOf(LandPageWarmV2Experiment.getConfig().taskInterval);
        }
        return 2000L;
    }
}
