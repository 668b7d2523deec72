/*
 * Base for tasks launched by P0Scheduler.runNext; after the inherited run finishes, it sends 1200
 * to the scheduler's handler so the next IDLE task is taken.
 */
package app.ui;

import com.ss.android.ugc.aweme.lego.common.LegoHandler;

public abstract class ScheduledRunTask extends TaskBase {
    public ScheduledRunTask(BootTask task, int id) {
        super(task, id, true);
    }

    // Virtual methods
    @Override
    public final void run() {
        try {
            super.run();

            // Needs this to be a ThreadedScheduledTask whose scheduler is a P0Scheduler; otherwise
            // a ClassCastException goes to ExceptionFilter.
            Object outer = ((ThreadedScheduledTask) this).scheduler;
            LegoHandler handler = ((P0Scheduler) outer).handler;
            handler.send(1200);
        } catch (Throwable e) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(e);
            if (!shouldIgnore) {
                throw e;
            }
        }
    }
}
