/*
 * Singleton that owns the scheduled executor for strategy work. post runs a task as soon as the
 * executor can, and postDelay runs it after the given delay.
 */
package app.ui;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public enum StrategyExecutor {
    INS;

    public final ScheduledExecutorService executor;

    private StrategyExecutor() {
        // Threads come from StrategyThreadFactory.
        this.executor = ExecutorsHook.newSingleScheduledExecutorWithFactory(new StrategyThreadFactory());
    }

    public final void init() {
        // Only queues a PrepareExecutorTask and does not wait for it to finish.
        post(new PrepareExecutorTask());
    }

    public final void post(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public final void postDelay(Runnable runnable, long delay, TimeUnit timeUnit) {
        this.executor.schedule(runnable, delay, timeUnit);
    }
}
