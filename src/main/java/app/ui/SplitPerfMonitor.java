/*
 * Singleton monitor named ab_split_perf_monitor that runs its reporting tasks only while
 * SplitPerfMonitorSwitch is enabled. Both reportDuration and postMonitor wrap their arguments in a
 * task and hand it to runIfEnabled. When the switch is off, the task is built but never invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplitPerfMonitor extends EventReporter6 {
    public static final SplitPerfMonitor INSTANCE = new SplitPerfMonitor();

    @Override
    public final boolean isEnabled() {
        return ((Boolean) SplitPerfMonitorSwitch.enabled.getValue()).booleanValue();
    }

    @Override
    public final void runIfEnabled(Function0<Unit> function0) {
        if (isEnabled()) {
            function0.invoke();
        }
    }

    @Override
    public final String getMonitorName() {
        return "ab_split_perf_monitor";
    }

    public final void reportDuration(long duration, String name) {
        runIfEnabled(new PerfDurationTask(name, duration));
    }

    public static final void postMonitor(final SplitPerfMonitor splitPerfMonitor, final String name, final long value) {
        splitPerfMonitor.runIfEnabled(new PerfEventTask(splitPerfMonitor, name, value));
    }
}
