/*
 * Collects timed intervals by integer key and, on each report, turns them into count-based min,
 * max and average figures for an upload. start decides once per sampling round whether the report
 * should be dropped, and reportStats resets the figures and intervals after each upload.
 */
package app.ui;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SampledMetricsReporter implements StatsSink {

    public int counter;
    public boolean samplingSkipped;
    public final double sampleRate;
    /**
     * Insertion order is kept, so intervals are walked in the order their keys were first added.
     */
    public final Map<Integer, TimedInterval> intervals = new LinkedHashMap<>();
    public final IntervalStats intervalStats = new IntervalStats();

    public SampledMetricsReporter(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    @Override
    public final void start() {
        // nextDouble returns a value in [0, 1), so a rate of 0.1 skips about 90 percent of rounds
        // and a rate of 1.0 never skips.
        this.samplingSkipped = new SecureRandom().nextDouble() > this.sampleRate;
    }

    @Override
    public final void reportStats(Map<String, String> stats) {
        if (this.samplingSkipped) {
            return;
        }
        List<TimedInterval> validIntervals = new ArrayList<>();
        for (TimedInterval interval : this.intervals.values()) {
            // Intervals whose end does not exceed their start are left out, so they change neither
            // the count nor the min and max.
            if ((int) (interval.endMillis - interval.startMillis) > 0) {
                validIntervals.add(interval);
            }
        }
        long total = 0L;
        float count = 0.0f;
        for (TimedInterval interval : validIntervals) {
            count += 1.0f;
            int duration = (int) (interval.endMillis - interval.startMillis);
            total += (long) duration;
            this.intervalStats.maxValue = Math.max(duration, this.intervalStats.maxValue);
            this.intervalStats.minValue = Math.min(duration, this.intervalStats.minValue);
        }
        // With durations 100 and 300 the total is 400 over a count of 2, giving an average of 200;
        // with no valid intervals the average is 0.
        this.intervalStats.average = count == 0.0f ? 0.0f : total / count;
        ((MetricsUploader) this).uploadStats(stats);
        this.intervalStats.average = 0.0f;
        // Resetting min to Integer.MAX_VALUE and max to 0 lets the next report's first duration
        // set both.
        this.intervalStats.minValue = Integer.MAX_VALUE;
        this.intervalStats.maxValue = 0;
        this.intervals.clear();
        // Clearing the flag means a later report goes through unless start is called again to
        // redraw the sample.
        this.samplingSkipped = false;
    }
}
