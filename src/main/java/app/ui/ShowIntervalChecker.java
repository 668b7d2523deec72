/*
 * Decides whether something may be shown again from a show count and a last-shown time in
 * milliseconds, using FreqParam's count cap and its per-count minimum intervals in seconds.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class ShowIntervalChecker {
    public final FreqParam config;

    public ShowIntervalChecker(FreqParam freqParam) {
        this.config = freqParam;
    }

    public final boolean shouldShow(int i, long j) {
        int i2 = this.config.maxCount;
        // A maxCount of 0 or less means no cap.
        if (i2 > 0 && i >= i2) {
            return false;
        }
        long jCurrentTimeMillis = System.currentTimeMillis() - j;
        List list = this.config.minIntervals;
        // The count picks the interval, falling back to the last entry when the count is out of
        // range. With minIntervals [60, 300], count 1 needs 300000 ms elapsed, and count 5 also
        // uses 300 seconds. A null list means no wait.
        return jCurrentTimeMillis >= (list != null ? ((Number) (i >= 0 && i < list.size() ? ListProtector.get(list, i) : ListUtils17.last((List<? extends Object>) list))).longValue() : 0L) * ((long) 1000);
    }
}
