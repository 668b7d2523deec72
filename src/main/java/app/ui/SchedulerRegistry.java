/*
 * Builds, once at class initialization, a thread-safe map holding one scheduler instance per
 * SchedulerType2 value, shared by every caller.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SchedulerRegistry {
    public static final ConcurrentHashMap<SchedulerType2, InflateScheduler> schedulers;

    static {
        schedulers = new ConcurrentHashMap<>();
        for (SchedulerType2 schedulerType2 : SchedulerType2.values()) {
            ConcurrentHashMap<SchedulerType2, InflateScheduler> concurrentHashMap = schedulers;
            // Typed as MainThreadCallbackHost, which both scheduler classes must be subtypes of,
            // and which must itself be an InflateScheduler for the put below to compile.
            MainThreadCallbackHost scheduler;
            switch (schedulerType2) {
                case AT_ONCE:
                    scheduler = new AtOnceScheduler();
                    break;
                case IDEL:
                    scheduler = new IdleScheduler();
                    break;
                // Only AT_ONCE and IDEL exist, so the default branch is reached only by values
                // added to the enum, which then get an AtOnceScheduler.
                default:
                    scheduler = new AtOnceScheduler();
                    break;
            }
            concurrentHashMap.put(schedulerType2, scheduler);
        }
    }
}
