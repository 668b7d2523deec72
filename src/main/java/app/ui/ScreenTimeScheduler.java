/*
 * Scheduler contract covering settings access, running state, immediate, normal or delayed task
 * posting, and stopping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ScreenTimeScheduler {
    ScheduleBreakSettings2 getSettings();

    boolean isRunning();

    void post(Function0<Unit> task);

    void postDelayed(long delayMs, Function0<Unit> task);

    void postImmediately(Function0<Unit> task);

    void stop();
}
