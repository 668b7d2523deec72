/*
 * Builds a log line on demand from the launch info, the active-days record and the current-day
 * string captured at construction; nothing is formatted until invoke runs.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log message for the same-day skip branch.
 */
public final class SameDayLogMessage
        implements Function0 {

    public final String now;
    public final ActiveDaysModel activeDays;
    public final LaunchInfo enterFrom;

    public SameDayLogMessage(LaunchInfo enterFrom, ActiveDaysModel activeDays, String now) {
        this.enterFrom = enterFrom;
        this.activeDays = activeDays;
        this.now = now;
    }

    @Override
    public final Object invoke() {
        LaunchInfo enterFrom = this.enterFrom;
        ActiveDaysModel activeDays = this.activeDays;
        String now = this.now;
        // Yields "enterFrom(A) same day not run,  recentDay:D, now:N", keeping the double space; a
        // null activeDays throws here.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("enterFrom(").append(enterFrom).append(") same day not run,  recentDay:")
                .append(activeDays.recentDay).append(", now:").append(now));
    }
}
