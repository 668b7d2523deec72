/*
 * Predicate that marks a reclaimed record as stale once its reclaim time is more than two minutes
 * before the captured time.
 */
package app.ui;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class StaleEntryFilter extends Lambda implements Function1 {

    public final long $now;

    public StaleEntryFilter(long j) {
        super(1);
        this.$now = j;
    }

    @Override
    public Object invoke(Object obj) {
        long j = this.$now - ((ReclaimedRecord) obj).reclaimTime;
        // Example: now 300000 and reclaimTime 150000 gives 150000 > 120000, which is true. A gap
        // of exactly 120000 gives false.
        return Boolean.valueOf(j > TimeUnit.MINUTES.toMillis(2));
    }
}
