package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONObject;

public final class StatsHolder2 {
    public static long lastFlushTime;
    public static ScheduledFuture<?> flushTask;
    public static final ConcurrentHashMap<Integer, Integer> counts;
    public static final StatCounter totalStats;
    public static final StatCounter successStats;
    public static final StatCounter failureStats;
    public static JSONObject lastStats;
    public static JSONObject lastReport;

    static {
        // Created once at class load. Afterwards they are only added to, never replaced.
        counts = new ConcurrentHashMap<>();
        totalStats = new StatCounter(0);
        successStats = new StatCounter(0);
        failureStats = new StatCounter(0);
    }

    /**
     * Sum and count update separately, so a reader may see one change without the other. The mean
     * is sum / count; for example, 10, 20 and 30 give 60 / 3 = 20.
     */
    public static void recordFailure(long j) {
        StatCounter statCounter = failureStats;
        statCounter.sum.addAndGet(j);
        statCounter.count.incrementAndGet();
    }

    public static void recordSuccess(long j) {
        StatCounter statCounter = successStats;
        statCounter.sum.addAndGet(j);
        statCounter.count.incrementAndGet();
    }

    public static void recordTotal(long j) {
        StatCounter statCounter = totalStats;
        statCounter.sum.addAndGet(j);
        statCounter.count.incrementAndGet();
    }
}
